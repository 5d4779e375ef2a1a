// Stand-in for LibGDX's Viewport as the players see it: unprojects a screen point into the world (s1.c_2 extends it).
package view;

import math.TransitionScreen;

public abstract class GameCamera {
    /** unproject(Vector3): screen pixels (y down) to world units (y up); z is kept */
    public abstract TransitionScreen unproject(TransitionScreen point);
}
