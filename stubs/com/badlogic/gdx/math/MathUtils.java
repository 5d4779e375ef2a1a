// Stand-in for LibGDX's MathUtils: random(start, end) with both bounds included.
package com.badlogic.gdx.math;

import java.util.Random;

public final class MathUtils {
    private static final Random random = new Random();

    /** Start and end inclusive. */
    public static int random(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }
}
