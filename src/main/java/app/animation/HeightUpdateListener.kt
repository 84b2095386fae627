package app.animation

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.View
import androidx.core.view.updateLayoutParams

/**
 * [AnimatorUpdateListener] implementation for updating the height of a view.
 *
 * @param view The view to perform the height update on.
 */
class HeightUpdateListener(val view: View) : AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Int values, as ofInt does. Each frame sets the layout height
        // in pixels.
        view.updateLayoutParams { height = valueAnimator.animatedValue as Int }
    }
}
