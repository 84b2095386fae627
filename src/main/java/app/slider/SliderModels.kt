package app.slider

/** A copy with the named values changed (Kotlin callers name them). */
fun SliderModel.copy(
    minValue: Float = this.minValue,
    maxValue: Float = this.maxValue,
    sliderValue: Float = this.sliderValue,
    currentValue: Float = this.currentValue,
): SliderModel = SliderModel(minValue, maxValue, sliderValue, currentValue)

/** A slider from its range, its default and its current value (Kotlin callers name them). */
fun SliderModel(min: Float, max: Float, default: Float, value: Number): SliderModel =
    SliderModel(min, max, default, value.toFloat())
