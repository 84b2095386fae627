/*
 * Fills a static int table when the class loads: slots 0, 3, 1 and 2 get 1, 2, 3 and 4, and other
 * slots stay 0.
 */
package app.metrics;

import util.ArrayUtils;

public final class EnumOrdinalMap {
    /**
     * Length comes from ArrayUtils.copyPrefix(4).length.
     */
    public static final int[] enumLayout = new int[ArrayUtils.copyPrefix(4).length];

    static {
        try {
            enumLayout[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            enumLayout[3] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            enumLayout[1] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            enumLayout[2] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
