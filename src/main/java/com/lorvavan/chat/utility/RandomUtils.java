/*
 * Wraps one shared Random in small helpers that return 0 for invalid ranges and otherwise draw
 * from a half-open integer range or give a random boolean.
 */
package com.lorvavan.chat.utility;

import java.util.Random;

public final class RandomUtils {

    /**
     * A single time-seeded instance is shared by all helpers.
     */
    private static Random random = new Random(System.currentTimeMillis());

    /**
     * 在指定范围内返回随机整数，含下边界，不含上边界
     *
     * @param startInclusive int
     * @param endExclusive   int
     * @return 不小于startInclusive, 小于endExclusive; 参数无效时返回0
     */
    public static int randomIntInRange(final int startInclusive, final int endExclusive) {
        // Negative lower bounds and empty or reversed ranges return 0, not an exception.
        if (startInclusive < 0) {
            return 0;
        }
        final int tempCount = endExclusive - startInclusive;
        if (tempCount <= 0) {
            return 0;
        }
        // For (3, 7) the span is 4, so nextInt yields 0 to 3 and the result is 3 to 6.
        return (startInclusive + random.nextInt(tempCount));
    }

    /**
     * 返回不小于0，小于endExclusive的随机整数
     *
     * @param endExclusive int
     * @return 不小于0, 小于endExclusive
     */
    public static int randomIntBelow(final int endExclusive) {
        return randomIntInRange(0, endExclusive);
    }

    public static boolean randomBoolean() {
        return random.nextBoolean();
    }
}
