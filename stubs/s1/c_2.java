// Stand-in for LibGDX's Viewport: stretches the whole screen onto the world (y down on the screen, y up in the world).
package s1;

import math.TransitionScreen;

public abstract class c_2 extends view.GameCamera {
    private final float worldWidth, worldHeight;
    private int screenWidth, screenHeight;

    protected c_2(float worldWidth, float worldHeight) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
        screenWidth = (int) worldWidth;
        screenHeight = (int) worldHeight;
    }

    /** apply */
    public void a() {
    }

    /** update(screenWidth, screenHeight) */
    public void p(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public void update(int width, int height) {
        p(width, height);
    }

    /** getScreenX */
    public int g() {
        return 0;
    }

    /** getScreenY */
    public int h() {
        return 0;
    }

    /** getScreenWidth */
    public int f() {
        return screenWidth;
    }

    /** getScreenHeight */
    public int e() {
        return screenHeight;
    }

    /** unproject(Vector2) */
    public g1.m_2 n(g1.m_2 point) {
        return point.d(worldX(point.l), worldY(point.m));
    }

    @Override
    public TransitionScreen unproject(TransitionScreen point) {
        return point.set(worldX(point.x), worldY(point.y), point.z);
    }

    private float worldX(float screenX) {
        return screenX * worldWidth / screenWidth;
    }

    private float worldY(float screenY) {
        return (1 - screenY / screenHeight) * worldHeight;
    }
}
