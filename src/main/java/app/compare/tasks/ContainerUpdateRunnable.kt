/*
 * Runs one of two posted jobs chosen by kind, casting its untyped arguments to the types that
 * branch expects, so a mismatched argument fails with ClassCastException. Kind 0 puts a new after
 * image into a compare container. With flag set and an existing view whose after bitmap has the
 * same size, it swaps the bitmap in place and redraws. Otherwise it builds a new
 * CompareSliderView, installs it, and posts a GenericTaskRunnable that removes the old view 100 ms
 * later. Any other kind passes all four values to ic_2.n.
 */
package app.compare.tasks

import ai.prinolix.photoeditor.framework.custom.compare.CompareContainer
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.applovin.impl.ic_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdExpirationListener

/**
 * Runs one of several posted tasks, chosen by [kind].
 */
class ContainerUpdateRunnable(
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val container = first as CompareContainer
                val afterImage = second as Bitmap
                val beforeImage = third as Bitmap
                // Reuse the current view when the new after image has the same size.
                if (flag) {
                    val currentView = container.compareView
                    if (currentView != null) {
                        val currentAfter = currentView.afterBitmap
                        // Example: a 1080x1920 current bitmap and a 1080x1920 new one reuse the
                        // view, while a 720x1280 new one falls through to a rebuild.
                        if (currentAfter.width == afterImage.width && currentAfter.height == afterImage.height) {
                            val view = container.compareView
                            if (view != null) {
                                view.afterBitmap = afterImage
                                val resultBitmap = view.resultBitmap
                                Canvas(resultBitmap).drawColor(0)
                                view.invalidate()
                            }
                            return
                        }
                    }
                }
                val oldView = container.compareView
                val context = container.context
                val newView = CompareSliderView(context, beforeImage, afterImage)
                newView.visibility = View.INVISIBLE
                newView.setShowHint(container.showHint)
                newView.setTextColor(container.textColor)
                container.compareView = newView
                container.setBitmap(beforeImage, flag)
                val addedView = container.compareView!!
                container.addView(addedView)
                // The old view is removed only after the delay, so both views sit in the container
                // briefly; oldView is null when no view existed yet.
                container.postDelayed(GenericTaskRunnable(oldView, 0, container), 100L)
            }
            else -> ic_2.n(flag, first as MaxAdExpirationListener, second as MaxAd, third as MaxAd)
        }
    }
}
