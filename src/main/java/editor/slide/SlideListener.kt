package editor.slide

/** Receives the slider position a processor wants shown, and its view events. */
interface SlideListener {
    suspend fun onSlide(position: Int)
    suspend fun onEvent(event: ViewEvent)
}
