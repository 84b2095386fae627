/*
 * Ignores the finished task and asks the GL renderer's filter pipeline to update; if any link in
 * that chain is null, nothing happens.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import ai.prinolix.photoeditor.dravevel.view.GLView
import app.tasks2.ProcessTask

internal class ClothesRefreshLambda(
    private val fragment: ClothesFragment
) : ((ProcessTask) -> Unit) {
    override fun invoke(task: ProcessTask) {
        fragment.binding?.glView?.renderer?.filterPipeline?.update(
            null,
            false,
            false
        )
    }
}
