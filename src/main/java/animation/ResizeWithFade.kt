package animation

import android.view.View
import androidx.annotation.DimenRes
import app.animation.createAnimator

/**
 * Animates [view]'s height from one dimension to another while fading it from one alpha to
 * another, then runs [onEnd].
 */
fun resizeWithFade(
    view: View,
    @DimenRes fromHeight: Int,
    @DimenRes toHeight: Int,
    fromAlpha: Float,
    toAlpha: Float,
    onEnd: () -> Unit,
) {
    val resources = view.resources
    view.alpha = fromAlpha
    view.animate().alpha(toAlpha).setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
    createAnimator(
        view,
        resources.getDimensionPixelSize(fromHeight),
        resources.getDimensionPixelSize(toHeight),
        {},
        onEnd,
        android.R.integer.config_shortAnimTime,
    ).start()
}
