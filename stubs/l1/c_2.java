// Stand-in for LibGDX's Event (short name): base of every event; keeps the actor whose listeners
// have it now, and the handled state (what a listener returned).
package l1;

public class c_2 {
    b_2 listenerActor;
    boolean handled;
}
