/*
 * Converts the stored size from dp to pixels and assigns it to the container's comparison view, if
 * there is one.
 */
package app.compare.tasks

import ai.prinolix.photoeditor.custom.compare.CompareContainer
import app.framework.utils.DimenUtil

internal class BabbluSizeRunnable(private val container: CompareContainer, private val babbluSize: Float) : Runnable {
    override fun run() {
        container.compareView?.babbluSize = DimenUtil.dpToPx(babbluSize)
    }
}
