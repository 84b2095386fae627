/*
 * Only kind 0 acts: it builds a hidden BeforeAfterView from two bitmaps in place of the old one,
 * shows the before bitmap with progress, then adds the view. Any other kind does nothing.
 */
package app.gesture

import ai.prinolix.photoeditor.custom.compare.CompareContainer
import android.graphics.Bitmap
import android.view.View

// Runs one of several callbacks, selected by kind.
class DispatchRunnable(
  private val kind: Int,
  private val target: Any?,
  private val arg1: Any?,
  private val arg2: Any?,
) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        // Target must be a CompareContainer and both args must be non-null Bitmaps, or these casts
        // throw.
        val container = target as CompareContainer
        val beforeBitmap = arg1 as Bitmap
        val afterBitmap = arg2 as Bitmap
        // The old view is removed first so that the container holds just one compare view.
        container.compareView?.let { container.removeView(it) }
        container.compareView = BeforeAfterView(container.context,beforeBitmap,afterBitmap).apply {
            visibility = View.INVISIBLE
            setShowHint(container.showHint)
            setTextColor(container.textColor)
        }
        container.placeBitmap(beforeBitmap,showProgressOnContainer = true)
        container.addView(container.compareView!!)
      }
    }
  }
}
