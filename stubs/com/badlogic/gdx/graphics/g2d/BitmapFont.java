// Stand-in for LibGDX's BitmapFont: holds no glyphs; keeps its size; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public class BitmapFont {
    final int size;
    private final TextureRegion region;
    private boolean disposed;

    public BitmapFont(int size) {
        this.size = size;
        // The region is a blank 1x1 texture here, not the font's glyph page as in LibGDX.
        region = new TextureRegion(new Texture(new Pixmap(1, 1, Pixmap.Format.RGBA8888)), 0, 0, 1, 1);
    }

    public TextureRegion getRegion() {
        return region;
    }

    public void setColor(float r, float g, float b, float a) {
    }

    public void draw(SpriteBatch batch, GlyphLayout layout, float x, float y) {
    }

    public void draw(SpriteBatch batch, String text, float x, float y) {
    }

    public void dispose() {
        disposed = true;
    }
}
