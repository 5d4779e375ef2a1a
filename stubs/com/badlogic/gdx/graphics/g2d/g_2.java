// Stand-in for LibGDX's Sprite: a region (flipping changes nothing the callers read).
package com.badlogic.gdx.graphics.g2d;

public class g_2 extends TextureRegion {
    public g_2(j region) {
        super(region.texture, region.x, region.y, region.width, region.height);
    }

    /** flip */
    public void a(boolean x, boolean y) {
    }

    /** getHeight */
    public float q() {
        return height;
    }
}
