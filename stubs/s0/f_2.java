// Stand-in for LibGDX's OrthographicCamera: a position and a combined matrix, remade on each update.
package s0;

import com.badlogic.gdx.math.Matrix4;

public class f_2 {
    /** position */
    public final math.TransitionScreen a = new math.TransitionScreen();
    /** combined */
    public Matrix4 f = new Matrix4();

    /** setToOrtho(yDown) */
    public void d(boolean yDown) {
    }

    /** update */
    public void c() {
        f = new Matrix4();
    }
}
