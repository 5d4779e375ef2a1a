// Stand-in for LibGDX's FreeTypeFontGenerator: checks that the font file exists and gives glyph-less BitmapFonts.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class FreeTypeFontGenerator {
    public static class FreeTypeFontParameter {
        public int size = 16;
        public Color color = Color.WHITE, borderColor;
        public float borderWidth;
        public int shadowOffsetX, shadowOffsetY;
        public Texture.TextureFilter minFilter, magFilter;
    }

    public FreeTypeFontGenerator(FileHandle font) {
        if (!font.exists())
            throw new RuntimeException("Font file not found: " + font.path());
    }

    public BitmapFont generateFont(FreeTypeFontParameter parameter) {
        // Only the size is used, so color, border, shadow and filters are ignored.
        return new BitmapFont(parameter.size);
    }

    public void dispose() {
    }
}
