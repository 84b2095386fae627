/*
 * Passes each draw/erase state with the GL view to the fragment's handler once the fragment is at
 * least started; a missing binding or GL view drops the state.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import androidx.lifecycle.lifecycleScope
import editor.drawerase.DrawEraseState

class AdjustEventHandler(private val fragment: AdjustFragment) : (DrawEraseState) -> Unit {
    override fun invoke(state: DrawEraseState) {
        fragment.binding?.glView?.run {
            fragment.lifecycleScope.launchWhenStarted {
                fragment.handleDrawEraseEvent(state, this@run)
            }
        }
    }
}
