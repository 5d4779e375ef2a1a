// Stand-in for LibGDX's Color: only the alpha d is kept (nothing is drawn); e = WHITE, i = BLACK.
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color WHITE = new Color(1, 1, 1, 1);
    public static final Color BLACK = new Color(0, 0, 0, 1);

    /** alpha */
    public float a;

    public Color(float r, float g, float b, float a) {
        a = a;
    }
}
