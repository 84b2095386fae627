/*
 * Applies equal left/right and top/bottom margins to a comparison view, removes the progress view
 * held in progressBar.b from the container, and then makes the comparison view visible.
 */
package app.compare.tasks

import ai.prinolix.photoeditor.framework.custom.compare.CompareContainer
import android.view.View
import android.widget.FrameLayout
import kotlin.jvm.internal.e0_2

internal class MarginRunnable(
    private val view: CompareSliderView,
    private val container: CompareContainer,
    private val progressBar: e0_2<*>,
    private val horizontalMargin: Float,
    private val verticalMargin: Float
) : Runnable {
    override fun run() {
        val params = view.layoutParams as FrameLayout.LayoutParams
        // toInt truncates toward zero, so a margin of 12.7 px becomes 12.
        val horizontal = horizontalMargin.toInt()
        val vertical = verticalMargin.toInt()
        params.setMargins(horizontal, vertical, horizontal, vertical)
        view.layoutParams = params
        view.requestLayout()
        view.invalidate()
        container.removeView(progressBar.b as View)
        view.visibility = View.VISIBLE
    }
}
