// Stand-in for LibGDX's ImageButton: keeps its style object. new ImageButton(d) shows d as imageUp;
// new ImageButton(a, b) shows a as imageUp, with b as down.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ImageButton extends Button {
    public static class ImageButtonStyle {
        public TextureRegionDrawable up, down, imageUp, disabled;
    }

    private final ImageButtonStyle style;

    public ImageButton(ImageButtonStyle style) {
        this.style = style;
    }

    public ImageButton(TextureRegionDrawable imageUp) {
        this(imageUp, null);
    }

    public ImageButton(TextureRegionDrawable imageUp, TextureRegionDrawable down) {
        style = new ImageButtonStyle();
        style.imageUp = imageUp;
        style.down = down;
    }

    public ImageButtonStyle getStyle() {
        return style;
    }
}
