// Stand-in for LibGDX's Texture under its short name; b_2 is Texture.TextureFilter.
package com.badlogic.gdx.graphics;

public class f_2 {
    public static class b_2 {
        public static final Texture.TextureFilter Linear = Texture.TextureFilter.Linear;
    }
}
