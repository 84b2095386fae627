package app.slider

/** Outcome of a save: Initial while it runs, Active when the image was saved, Final when not. */
sealed class SliderMode {
    object Initial : SliderMode()
    object Active : SliderMode()
    object Final : SliderMode()
}
