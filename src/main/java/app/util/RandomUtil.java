package app.util;

import java.util.Random;

public class RandomUtil {
    private static final Random random = new Random();

    /** A whole number from start to end, both included. */
    public static int random(int start, int end) {
	return start + random.nextInt(end - start + 1);
    }
}
