/*
 * Sets babbluHeight on the container's current comparison view when run, or does nothing if there
 * is no view.
 */
package app.compare.tasks

import ai.prinolix.photoeditor.custom.compare.CompareContainer

internal class BabbluHeightRunnable(private val container: CompareContainer, private val babbluHeight: Float) : Runnable {
    override fun run() {
        container.compareView?.babbluHeight = babbluHeight
    }
}
