/*
 * Buckets an input resolution into one of six fixed output values, stepping up at thresholds just
 * past the thousands.
 */
package graphics.util;

/**
 * Maps a resolution from one scale to another.
 * Eg.: 1010 => 1920 & 4100 => 3000
 */
public final class ResolutionMapper {
    public static final int resolutionFor(int resolution) {
        int res = 1920;
        // Both tests reduce to resolution >= 2011, so every lower value, negatives included, keeps
        // 1920.
        if (resolution >= 1011 && resolution >= 2011) {
            if (resolution < 3011) {
                res = 2400;
            } else {
                res = 3000;
                // Both tests reduce to >= 5011, so 3011 to 5010 stay at 3000; for example, 4500
                // gives 3000.
                if (resolution >= 4011 && resolution >= 5011) {
                    res = 4000;
                    if (resolution >= 6011 && resolution >= 7011) {
                        // Reached only from 7011 upward: values up to 8010 give 5000, and 8011 or
                        // more give 6000, while 5011 to 7010 keep 4000.
                        res = resolution < 8011 ? 5000 : 6000;
                    }
                }
            }
        }
        return res;
    }
}
