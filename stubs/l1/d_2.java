// Stand-in for LibGDX's EventListener (short name).
package l1;

public interface d_2 {
    /** handle; the result is kept as the event's handled state */
    boolean a(c_2 event);
}
