// Stand-in for LibGDX's Event (short name): base of every event; keeps target, the actor whose
// listeners have it now, and the handled state (what a listener returned).
package l1;

public class c_2 {
    b_2 target, listenerActor;
    boolean handled;

    public b_2 getTarget() {
        return target;
    }

    public boolean isHandled() {
        return handled;
    }
}
