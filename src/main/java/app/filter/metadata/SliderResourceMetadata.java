/*
 * Immutable feature metadata that holds a thumb int and three slider floats: max, min and default.
 * Equality compares all four fields, and hashCode combines the same four.
 */
package app.filter.metadata;


final public class SliderResourceMetadata implements FeatureMetadata {

    public final int thumb;
    public final float sliderMaxValue;
    public final float sliderMinValue;
    public final float sliderDefaultValue;

    /**
     * Arguments come in the order max, min, default, then thumb. An int put in a float slot widens
     * silently, so a swapped call still compiles.
     */
    public SliderResourceMetadata(float sliderMaxValue, float sliderMinValue, float sliderDefaultValue, int thumb) {
        this.sliderMaxValue = sliderMaxValue;
        this.sliderMinValue = sliderMinValue;
        this.sliderDefaultValue = sliderDefaultValue;
        this.thumb = thumb;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SliderResourceMetadata) {
                SliderResourceMetadata other = (SliderResourceMetadata) obj;
                if (this.thumb == other.thumb) {
                    // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f,
                    // which matches floatToIntBits in hashCode.
                    if (Float.compare(sliderMaxValue, other.sliderMaxValue) == 0) {
                        if (Float.compare(sliderMinValue, other.sliderMinValue) == 0) {
                            if (Float.compare(sliderDefaultValue, other.sliderDefaultValue) == 0) {
                                return true;
                            }
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // For example, with thumb 1 and all three floats 0.0f (bits 0), the result goes 31, then
        // 961, then 29791, and the final sum is 29791. Int overflow on large values just wraps.
        int result = this.thumb * 31;
        result = (result + Float.floatToIntBits(sliderMaxValue)) * 31;
        result = (result + Float.floatToIntBits(sliderMinValue)) * 31;
        return Float.floatToIntBits(sliderDefaultValue) + result;
    }

    @Override
    public String toString() {
        return "SliderResourceMetadata(thumb=" + this.thumb
                + ", sliderMaxValue=" + this.sliderMaxValue
                + ", sliderMinValue=" + this.sliderMinValue
                + ", sliderDefaultValue=" + this.sliderDefaultValue
                + ')';
    }
}
