// Stand-in for LibGDX's GlyphLayout: measures text plainly (each character 0.6 of the font size wide).
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
    public float width, height;

    public void setText(BitmapFont font, String text) {
        width = text.length() * font.size * 0.6f;
        height = font.size;
    }
}
