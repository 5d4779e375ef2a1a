// Stand-in for box2dlights' RayHandler: keeps what is set, lights and draws nothing.
package box2dLight;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.physics.box2d.World;

public class RayHandler {
    private static boolean gammaCorrection, diffuseLight;
    private final World world;
    private float r, g, b, a;
    private int blurNum, viewX, viewY, viewWidth, viewHeight;
    private Matrix4 combined;
    private boolean disposed;

    public RayHandler(World world) {
        this.world = world;
    }

    public static void setGammaCorrection(boolean on) {
        gammaCorrection = on;
    }

    public static void useDiffuseLight(boolean on) {
        diffuseLight = on;
    }

    public void setAmbientLight(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public void setBlurNum(int blurNum) {
        this.blurNum = blurNum;
    }

    public void useCustomViewport(int x, int y, int width, int height) {
        viewX = x;
        viewY = y;
        viewWidth = width;
        viewHeight = height;
    }

    public void setCombinedMatrix(Matrix4 combined) {
        this.combined = combined;
    }

    /** No rays are cast. */
    public void update() {
    }

    /** Nothing is drawn. */
    public void render() {
    }

    /**
     * This only sets the disposed flag that the tests read; box2dlights instead releases its
     * lights and frame buffers.
     */
    public void dispose() {
        disposed = true;
    }
}
