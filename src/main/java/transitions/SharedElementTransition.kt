package transitions

import android.content.Context
import android.transition.Transition
import android.transition.TransitionInflater

/**
 * The move a screen's shared element (the photo) makes as the screen opens.
 */
class SharedElementTransition(private val context: Context) {
    fun create(): Transition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
}
