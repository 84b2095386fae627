package tutorial.playback

import androidx.lifecycle.Observer

/**
 * Forwards every observed value to [function].
 */
class TutorialObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    /**
     * Null values are forwarded too, so the function must handle them.
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
