/*
 * On each signal, logs and posts a kind-0 MultiTaskRunnable, which releases the renderer's
 * renderables.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import android.util.Log

class FitRemoveLayersReceiver(private val fragment: FitFragment) : (Unit) -> Unit {
    override operator fun invoke(it: Unit) {
        Log.d("FitFragment", "removeRendererLayers")
        fragment.renderer.post(MultiTaskRunnable(fragment, 0))
    }
}
