// Stand-in for LibGDX's MathUtils: random(start, end) with both bounds included.
package g1;

import java.util.Random;

public final class g_2 {
    private static final Random random = new Random();

    /** random(start, end), start and end inclusive */
    public static int k(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }
}
