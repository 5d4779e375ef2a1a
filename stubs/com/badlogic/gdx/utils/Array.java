// Stand-in for LibGDX's Array: an ordered list (GoalNet keeps its joints in one).
package com.badlogic.gdx.utils;

public class Array<T> extends java.util.ArrayList<T> {
}
