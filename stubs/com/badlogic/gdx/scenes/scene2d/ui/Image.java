// Stand-in for LibGDX's Image under its real names; joined with n1.a_2 by inheritance.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Image extends n1.a_2 {
    public Image(TextureRegion region) {
        super(region);
    }

    public void setDrawable(o1.l_2 drawable) {
        u0(drawable);
    }
}
