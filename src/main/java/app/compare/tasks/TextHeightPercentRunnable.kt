package app.compare.tasks

import ai.prinolix.photoeditor.custom.compare.CompareContainer

/**
 * Sets the before/after label height percent on the container's comparison view, if there is one.
 */
internal class TextHeightPercentRunnable(private val container: CompareContainer, private val percent: Float) : Runnable {
    override fun run() {
        container.compareView?.textBeforeAndAfterHeightPercent = percent
    }
}
