/*
 * When a base texture arrives, attaches an "mvpMatrix" gesture to the GL view's filter pipeline
 * and stores it as the gesture listener. The bitmap itself is unused.
 */
package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import android.graphics.Bitmap
import android.util.Log

class BaseTextureObserver(private val fragment: EditorFragment) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        Log.d("EditorFragment", "baseTexture")
        fragment.binding?.glView?.apply {
            gestureListener = renderer.filterPipeline.attachGesture("mvpMatrix", false, true)
        }
    }
}
