/*
 * Ignores the Boolean it receives; every call logs and asks the renderer's view to redraw.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import android.util.Log

class FitRenderRequestReceiver(private val fragment: FitFragment) : (Boolean) -> Unit {
    override operator fun invoke(it: Boolean) {
        Log.d("FitFragment", "requestRender")
        fragment.renderer.view.requestRender()
    }
}
