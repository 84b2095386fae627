/*
 * Sets the compare view's textBeforeAndAfterHeightPercent, and has no effect when there is no
 * compare view.
 */
package app.gesture

import ai.prinolix.photoeditor.custom.compare.CompareContainer

class TextHeightPercentRunnable(private val container:CompareContainer,private val percent:Float):Runnable{
    override fun run() {
        container.compareView?.textBeforeAndAfterHeightPercent = percent
    }
}
