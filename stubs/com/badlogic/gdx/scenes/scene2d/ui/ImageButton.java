// Stand-in for LibGDX's ImageButton: keeps its style object. new ImageButton(d) shows d as imageUp;
// new ImageButton(a, b) shows a as imageUp, with b as down.
package com.badlogic.gdx.scenes.scene2d.ui;

public class ImageButton extends Button {
    public static class ImageButtonStyle {
        public o1.l_2 up, down, imageUp, disabled;
    }

    private final ImageButtonStyle style;

    public ImageButton(ImageButtonStyle style) {
        this.style = style;
    }

    public ImageButton(o1.l_2 imageUp) {
        this(imageUp, null);
    }

    public ImageButton(o1.l_2 imageUp, o1.l_2 down) {
        style = new ImageButtonStyle();
        style.imageUp = imageUp;
        style.down = down;
    }

    public ImageButtonStyle getStyle() {
        return style;
    }

    /** getStyle */
    public ImageButtonStyle G1() {
        return style;
    }
}
