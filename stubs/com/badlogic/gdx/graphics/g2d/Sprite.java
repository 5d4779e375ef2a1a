// Stand-in for LibGDX's Sprite: a region (flipping changes nothing the callers read).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public class Sprite extends TextureRegion {
    public Sprite(AtlasRegion region) {
        super(region.texture, region.x, region.y, region.width, region.height);
    }

    public void flip(boolean x, boolean y) {
    }

    public float getHeight() {
        return height;
    }
}
