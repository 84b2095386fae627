package com.huawei.hms.mlsdk.imagesuperresolution;

import com.huawei.hms.ml.common.utils.KeepOriginal;

import java.util.Arrays;

/**
 * Configuration information for image super resolution detection
 */
@KeepOriginal
public class MLImageSuperResolutionAnalyzerSetting {

    /**
     * Scale 1X
     */
    public static final float ISR_SCALE_1X = 1;

    /**
     * Scale 3X
     */
    public static final float ISR_SCALE_3X = 3;

    /**
     * Scale defaults to 1X. Only 1 and 3 are accepted later, and any other value fails at delegate
     * initialization with code 5.
     */
    @KeepOriginal
    public static class Factory {
        private float scale = MLImageSuperResolutionAnalyzerSetting.ISR_SCALE_1X;

        /**
         * Constructor for the {@link MLImageSuperResolutionAnalyzerSetting}
         */
        public Factory() {
        }

        /**
         * Create a {@link MLImageSuperResolutionAnalyzerSetting} instance.
         *
         * @return a {@link MLImageSuperResolutionAnalyzerSetting} instance.
         */
        public MLImageSuperResolutionAnalyzerSetting create() {
            return new MLImageSuperResolutionAnalyzerSetting(scale);
        }

        /**
         * Set scale for the Super resolution.
         *
         * @param scale Scale for the image
         * @return a {@link Factory}
         */
        public Factory setScale(float scale) {
            this.scale = scale;
            return this;
        }

    }

    private final float scale;

    private MLImageSuperResolutionAnalyzerSetting(float scale) {
        this.scale = scale;

    }

    /**
     * Obtains scale.
     *
     * @return scale
     */
    public float getScale() {
        return scale;
    }

    /**
     * @hide
     */
    @Override
    public int hashCode() {
        // The hash depends only on scale, so it stays consistent with equals. Settings are used
        // inside the analyzer cache key.
        return Arrays.hashCode(new Object[]{
            scale
        });
    }

    /**
     * @hide
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MLImageSuperResolutionAnalyzerSetting)) {
            return false;
        }

        // Floats are compared exactly, so 3.0f and 2.9999f are different cache keys.
        return ((MLImageSuperResolutionAnalyzerSetting) object).scale == this.scale;
    }

}
