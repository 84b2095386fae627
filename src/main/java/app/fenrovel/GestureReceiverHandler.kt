/*
 * Receives a RenderLayer and starts gesture setup for it in a background coroutine, using the
 * fragment's current GL view.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import androidx.lifecycle.lifecycleScope
import app.render2.RenderLayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GestureReceiverHandler(
    private val fragment: FenroVelFragment
) : (RenderLayer) -> Unit {

    override fun invoke(gestureReceiver: RenderLayer) {

        // If the binding or the GL view is null, the receiver is dropped and nothing is launched.
        val glView = fragment.binding?.glView
            ?: return

        // Setup runs on the Default dispatcher in the fragment's lifecycleScope, so it is
        // cancelled when that scope ends.
        fragment.lifecycleScope.launch(Dispatchers.Default) {

            gestureSetupRoutine(
                fragment = fragment,
                glView = glView,
                gestureReceiver = gestureReceiver
            )
        }
    }
}
