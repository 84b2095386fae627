/*
 * Forwards draw/erase state changes to the fragment's handler, deferred until the fragment is
 * resumed.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import androidx.lifecycle.lifecycleScope
import editor.drawerase.DrawEraseState

class  ResultHandler (val a: RemoverFragment) : (DrawEraseState) -> Unit {

    override operator fun invoke(result: DrawEraseState) {
        val binding = a.binding
        // Drops the event when the binding or GL view is gone.
        val glView =  binding?.glView ?: return
        a.lifecycleScope.launchWhenResumed {
            a.handleDrawEraseEvent(result, glView)
        }
    }
}
