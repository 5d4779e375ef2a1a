// Stand-in for LibGDX's Vector3 (the name notwithstanding, not a screen); also the camera position type.
package math;

public class TransitionScreen {
    public float x, y, z;

    public TransitionScreen set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    /** set(x, y, z), as the camera position is set */
    public TransitionScreen l(float x, float y, float z) {
        return set(x, y, z);
    }
}
