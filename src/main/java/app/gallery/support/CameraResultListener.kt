package app.gallery.support

import ai.prinolix.photoeditor.home.gallery.ui.ExtendedGalleryFragment
import android.util.Log
import androidx.activity.result.ActivityResultCallback

/**
 * Result of the camera capture: when the photo was saved at the fragment's FileProvider Uri, that
 * Uri is the picked image.
 */
class CameraResultListener(private val fragment: ExtendedGalleryFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        val uri = fragment.cameraUri
        if (result && uri != null) {
            fragment.viewModel.emitUri(uri)
        } else {
            Log.d("ExtendedGalleryFragment", "CameraActivity: The image was not saved at given uri")
        }
    }
}
