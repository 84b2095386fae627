package transition

import android.content.Context
import androidx.transition.Fade
import androidx.transition.Transition

/**
 * The enter and exit transition of the backdrop screen's panels: a short fade.
 */
class TransitionFactory(private val context: Context) {
    fun create(): Transition = Fade().setDuration(context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
}
