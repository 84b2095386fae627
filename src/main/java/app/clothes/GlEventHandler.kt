/*
 * Passes each DrawEraseState to drawEraseEvent with the fragment's GL view, deferred by
 * launchWhenStarted until the lifecycle reaches started; if no view is bound, nothing runs.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import androidx.lifecycle.lifecycleScope
import editor.drawerase.DrawEraseState

class GlEventHandler(
    private val fragment: ClothesFragment
) : Function1<DrawEraseState, Unit> {
    override fun invoke(pair: DrawEraseState) {
        fragment.run {
            binding?.glView?.let { view ->
                lifecycleScope.launchWhenStarted {
                    drawEraseEvent(this@run, pair, view)
                }
            }
        }
    }
}
