// Stand-in for LibGDX's FreeTypeFontGenerator: checks that the font file exists and gives glyph-less BitmapFonts.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class FreeTypeFontGenerator {
    public static class FreeTypeFontParameter {
        /** size */
        public int a = 16;
        /** color, borderColor */
        public Color d = Color.e, h;
        /** borderWidth */
        public float g;
        /** shadowOffsetX, shadowOffsetY */
        public int k, l;
        /** minFilter, magFilter */
        public Texture.TextureFilter y, z;
    }

    public FreeTypeFontGenerator(FileHandle font) {
        if (!font.exists())
            throw new RuntimeException("Font file not found: " + font.path());
    }

    /** generateFont */
    public BitmapFont s(FreeTypeFontParameter parameter) {
        return new BitmapFont(parameter.a);
    }

    /** dispose */
    public void a() {
    }
}
