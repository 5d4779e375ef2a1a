// Stand-in for box2dlights' RayHandler: keeps what is set, lights and draws nothing.
package l5;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.physics.box2d.World;

public class e_2 {
    private static boolean gammaCorrection, diffuseLight;
    private final World world;
    private float r, g, b, a;
    private int blurNum, viewX, viewY, viewWidth, viewHeight;
    private Matrix4 combined;
    private boolean disposed;

    public e_2(World world) {
        this.world = world;
    }

    /** setGammaCorrection */
    public static void G(boolean on) {
        gammaCorrection = on;
    }

    /** useDiffuseLight */
    public static void R(boolean on) {
        diffuseLight = on;
    }

    /** setAmbientLight */
    public void v(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    /** setBlurNum */
    public void w(int blurNum) {
        this.blurNum = blurNum;
    }

    /** useCustomViewport(x, y, width, height) */
    public void Q(int x, int y, int width, int height) {
        viewX = x;
        viewY = y;
        viewWidth = width;
        viewHeight = height;
    }

    /** setCombinedMatrix */
    public void x(Matrix4 combined) {
        this.combined = combined;
    }

    /** update: no rays are cast */
    public void J() {
    }

    /** render: nothing is drawn */
    public void n() {
    }

    /** dispose */
    public void a() {
        disposed = true;
    }
}
