/*
 * Applies equal horizontal and vertical margins to the before/after view, then lays it out again
 * and redraws it, removes the progress bar, and finally makes the view visible.
 */
package app.gesture

import ai.prinolix.photoeditor.custom.compare.CompareContainer
import android.view.View
import android.widget.FrameLayout

class ApplyMarginsRunnable(
    private val view: BeforeAfterView,
    private val container: CompareContainer,
    private val progressBar: View?,
    private val marginX: Float,
    private val marginY: Float,
) : Runnable {
    override fun run() {
        view.apply {
            val p = layoutParams as FrameLayout.LayoutParams
            // toInt truncates toward zero, so 12.7 becomes 12 on both sides.
            p.setMargins(marginX.toInt(), marginY.toInt(), marginX.toInt(), marginY.toInt())
            layoutParams = p
            requestLayout()
            invalidate()
            container.removeView(progressBar)
            visibility = View.VISIBLE
        }
    }
}
