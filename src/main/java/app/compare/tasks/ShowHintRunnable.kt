package app.compare.tasks

import ai.prinolix.photoeditor.custom.compare.CompareContainer

/**
 * Applies the stored show-hint flag to the container's comparison view, if there is one.
 */
internal class ShowHintRunnable(private val container: CompareContainer, private val showHint: Boolean) : Runnable {
    override fun run() {
        container.compareView?.setShowHint(showHint)
    }
}
