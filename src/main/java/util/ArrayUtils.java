/*
 * Int helpers built on one shared table that holds 1 through 15.
 */
package util;

public final class ArrayUtils {

    /**
     * The table is public and mutable, so any write to it changes later results from copyPrefix.
     */
    public static final int[] sequence = new int[15];

    static {
        for (int i = 0; i < sequence.length; i++) {
            sequence[i] = i + 1;
        }
    }

    public static boolean isEqual(int i, int c) {
        if (i == 0) {
            // throw null raises a NullPointerException whenever i is 0.
            throw null;
        }
        return i == c;
    }

    public static int decrement(int i) {
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }

    /**
     * copyPrefix(3) returns {1, 2, 3}. A negative length throws NegativeArraySizeException, and a
     * length over 15 throws IndexOutOfBoundsException.
     */
    public static int[] copyPrefix(int length) {
        final int[] out = new int[length];
        System.arraycopy(sequence, 0, out, 0, length);
        return out;
    }
}
