package zoom

/**
 * Hears a finger touch the GL view and the touch gesture end.
 */
interface FingerListener {
    fun onFingerDown()

    fun onFingerUp()
}
