// Stand-in for LibGDX's Viewport: stretches the whole screen onto the world (y down on the screen, y up in the world).
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public abstract class Viewport {
    private final float worldWidth, worldHeight;
    private int screenWidth, screenHeight;

    protected Viewport(float worldWidth, float worldHeight) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
        screenWidth = (int) worldWidth;
        screenHeight = (int) worldHeight;
    }

    public void apply() {
    }

    public void update(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    public int getScreenX() {
        return 0;
    }

    public int getScreenY() {
        return 0;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public Vector2 unproject(Vector2 point) {
        return point.set(worldX(point.x), worldY(point.y));
    }

    /** Screen pixels (y down) to world units (y up); z is kept. */
    public Vector3 unproject(Vector3 point) {
        return point.set(worldX(point.x), worldY(point.y), point.z);
    }

    private float worldX(float screenX) {
        return screenX * worldWidth / screenWidth;
    }

    private float worldY(float screenY) {
        return (1 - screenY / screenHeight) * worldHeight;
    }
}
