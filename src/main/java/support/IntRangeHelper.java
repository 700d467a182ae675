/*
 * Makes index streams from zero; a count of zero or less gives an empty stream.
 */
package support;

import java.util.stream.IntStream;

public final class IntRangeHelper {

    private IntRangeHelper() {
    }

    /**
     * 0, 1, ... count - 1.
     */
    public static IntStream range(int count) {
        return IntStream.range(0, count);
    }
}
