package app.slider

/**
 * Builds a [SliderModel] from named values (Kotlin callers name them): the range, the default
 * the slider resets to, and the value it shows. The parameters are nullable only so that this
 * does not clash with the Java constructor.
 */
fun SliderModel(
    minValue: Float? = 0f,
    maxValue: Float? = 100f,
    defaultValue: Float? = 0f,
    value: Float? = 0f,
): SliderModel = SliderModel(minValue ?: 0f, maxValue ?: 100f, defaultValue ?: 0f, value ?: 0f)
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
