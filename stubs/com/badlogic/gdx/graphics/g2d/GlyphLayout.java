// Stand-in for LibGDX's GlyphLayout: measures text plainly (each character 0.6 of the font size wide).
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
    /** width, height */
    public float d, e;

    /** setText */
    public void h(BitmapFont font, String text) {
        d = text.length() * font.size * 0.6f;
        e = font.size;
    }
}
