/*
 * Reacts to a ready bitmap by setting up gestures on the fragment's GL view once the fragment is
 * resumed.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope

class  BitmapReadyHandler (val a: RemoverFragment) : (Bitmap) -> Unit {

    override operator fun invoke(result: Bitmap) {
        val binding = a.binding
        // Returns quietly when the binding or its GL view is gone.
        val glView =  binding?.glView ?: return
        a.lifecycleScope.launchWhenResumed {
            a.configureGlGestures(glView)
        }
    }
}
