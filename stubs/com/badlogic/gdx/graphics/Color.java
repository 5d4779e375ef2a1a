// Stand-in for LibGDX's Color: only the alpha is kept (nothing is drawn).
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1);
    public static final Color BLACK = new Color(0, 0, 0, 1);

    public float a;

    public Color(float r, float g, float b, float a) {
        this.a = a;
    }
}
