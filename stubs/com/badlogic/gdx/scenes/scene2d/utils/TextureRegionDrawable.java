// Stand-in for LibGDX's TextureRegionDrawable under its real name; joined with o1.l_2 by inheritance.
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionDrawable extends o1.l_2 {
    public TextureRegionDrawable(TextureRegion region) {
        super(region);
    }
}
