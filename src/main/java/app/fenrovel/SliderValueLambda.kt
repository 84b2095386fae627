package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A lambda class that receives [AttachSurfaceGestures], attaches its gesture to the renderer's
 * filter pipeline and applies it to the canvas.
 *
 * @param fragment the light fx fragment
 */
class SliderValueLambda(private val fragment: FenroVelFragment) :
    (AttachSurfaceGestures) -> Unit {

    override fun invoke(surface: AttachSurfaceGestures) {

        // This attaches immediately on the calling thread. SetObserversCoroutine attaches again,
        // then sets the canvas listener and resets the overlay.
        fragment.binding?.glView?.run {
            renderer?.filterPipeline?.run {
                attachGesture(surface.name, surface.allowRotation, surface.invertY)
            }
        }
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        fragment.binding?.glView?.let { view ->
            fragment.lifecycleScope.launch(Dispatchers.Default) {
                SetObserversCoroutine(view, surface, fragment).run()
            }
        }
    }
}
