// Stand-in holding LibGDX's Texture.TextureFilter under short names (b_2 is TextureFilter).
package com.badlogic.gdx.graphics;

public class f_2 {
    public static class b_2 {
        public static final Texture.TextureFilter Linear = Texture.TextureFilter.Linear;
    }
}
