package app.compare.tasks

import ai.prinolix.photoeditor.custom.compare.CompareContainer

/**
 * Applies the stored text color to the container's comparison view, if there is one.
 */
internal class TextColorRunnable(private val container: CompareContainer, private val textColor: Int) : Runnable {
    override fun run() {
        container.compareView?.setTextColor(textColor)
    }
}
