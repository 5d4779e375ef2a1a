// Stand-in for LibGDX's TextureAtlas.AtlasRegion: a region of an atlas page, with its place on the page.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class j extends TextureRegion {
    j(Texture page, int x, int y, int width, int height) {
        super(page, x, y, width, height);
    }

    /** getRegionX */
    public int d() {
        return x;
    }

    /** getRegionY */
    public int e() {
        return y;
    }
}
