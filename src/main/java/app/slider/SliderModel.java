/*
 * An immutable value holding a slider's min, max, slider and current values, with value-based
 * equals, hashCode and toString. copy builds a modified instance from a bit mask, and
 * equalsAnyValue tests a value against three of the fields.
 */
package app.slider;


public final class SliderModel {
    public static final Companion Companion = new Companion();

    public final float minValue;
    public final float maxValue;
    public final float sliderValue;
    public final float currentValue;

    public SliderModel(float minValue, float maxValue, float sliderValue, float currentValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.sliderValue = sliderValue;
        this.currentValue = currentValue;
    }

    /** Copies the model; each set bit in the mask keeps the original value of that field. */
    public static SliderModel copy(
            SliderModel original,
            float minValue,
            float maxValue,
            int currentValue) {

        // The mask arrives in the parameter currentValue, while minValue and maxValue supply the
        // new slider and current values. Clearing bit 1 or bit 2 gives 0, not a new value. For
        // example, mask 3 with arguments 2.0 and 5.0 keeps min and max and gives slider 2.0 and
        // current 5.0.
        float newMin = (currentValue & 1) != 0 ? original.minValue : 0.0f;
        float newMax = (currentValue & 2) != 0 ? original.maxValue : 0.0f;
        float newSlider = (currentValue & 4) != 0 ? original.sliderValue : minValue;
        float newCurrent = (currentValue & 8) != 0 ? original.currentValue : maxValue;

        return new SliderModel(newMin, newMax, newSlider, newCurrent);
    }

    /**
     * currentValue is not compared. Because the test uses ==, NaN never matches and 0.0 equals
     * -0.0.
     */
    public final boolean equalsAnyValue(float value) {
        return value == minValue || value == maxValue || value == sliderValue;
    }

    public boolean equals(Object otherMode) {
        if (this == otherMode) {
            return true;
        }
        if (!(otherMode instanceof SliderModel)) {
            return false;
        }
        SliderModel other = (SliderModel) otherMode;
        // Unlike ==, Float.compare treats NaN as equal to NaN and -0.0 as different from 0.0,
        // which keeps equals consistent with the floatToIntBits hash.
        if (Float.compare(this.minValue, other.minValue) != 0) return false;
        if (Float.compare(this.maxValue, other.maxValue) != 0) return false;
        if (Float.compare(this.sliderValue, other.sliderValue) != 0) return false;
        return Float.compare(this.currentValue, other.currentValue) == 0;
    }

    public int hashCode() {
        // Uses the usual multiplier of 31 over the four bit patterns in field order. For example,
        // all fields 0.0 give 0.
        int result = Float.floatToIntBits(minValue) * 31;
        int withMax = (result + Float.floatToIntBits(maxValue)) * 31;
        int withSlider = (withMax + Float.floatToIntBits(sliderValue)) * 31;
        return Float.floatToIntBits(currentValue) + withSlider;
    }

    public String toString() {
        return "SliderModel(minValue=" + minValue
                + ", maxValue=" + maxValue
                + ", sliderValue=" + sliderValue
                + ", currentValue=" + currentValue
                + ")";
    }

    /**
     * An empty holder that exists only as the static Companion field.
     */
    public static final class Companion {
    }
}
