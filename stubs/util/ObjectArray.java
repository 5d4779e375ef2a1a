// Stand-in for LibGDX's Array: an ordered list (GoalNet keeps its joints in one).
package util;

public class ObjectArray<T> extends java.util.ArrayList<T> {
}
