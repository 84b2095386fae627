/*
 * Converts the dp size to pixels for the compare view's babbluSize, and is skipped when no compare
 * view exists.
 */
package app.gesture

import ai.prinolix.photoeditor.custom.compare.CompareContainer
import app.framework.utils.DimenUtil

class BabbluSizeRunnable(private val container:CompareContainer,private val size:Float):
    Runnable{
    override fun run() {
        container.compareView?.babbluSize = DimenUtil.dpToPx(size)
    }
}
