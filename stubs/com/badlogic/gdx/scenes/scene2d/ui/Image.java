// Stand-in for LibGDX's Image: keeps the drawable it shows; its size is only what
// the code sets.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Image extends Actor {
    private TextureRegionDrawable drawable;

    public Image(TextureRegion region) {
        drawable = new TextureRegionDrawable(region);
    }

    /** An image of a whole texture (the dim overlays); it keeps no region. */
    public Image(Texture texture) {
    }

    public void setDrawable(TextureRegionDrawable drawable) {
        this.drawable = drawable;
    }

    public TextureRegionDrawable getDrawable() {
        return drawable;
    }
}
