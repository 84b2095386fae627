/*
 * For kind 0, sets a ScaleGestureCallback as the compare view's seek listener. Other kinds are
 * ignored.
 */
package app.gesture

import ai.prinolix.photoeditor.custom.compare.CompareContainer

// Runs one of several callbacks, selected by kind.
class MultiDispatchRunnable(
  private val target: Any?,
  private val kind: Int,
  private val arg: Any?,
) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        val container = target as CompareContainer
        // A null arg, or one of another type, makes this cast throw.
        val seekListener = arg as ScaleGestureCallback
        container.compareView?.compareSeekListener = seekListener
      }
    }
  }
}
