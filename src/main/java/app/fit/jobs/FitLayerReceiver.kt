/*
 * Logs, then posts a kind-0 DispatchRunnable so the layer is inserted into the renderer's list.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import android.util.Log

class FitLayerReceiver(private val fragment: FitFragment) : (Any) -> Unit {
    override operator fun invoke(layer: Any) {
        Log.d("FitFragment", "layer")
        fragment.renderer.post(DispatchRunnable(fragment, 0, layer))
    }
}
