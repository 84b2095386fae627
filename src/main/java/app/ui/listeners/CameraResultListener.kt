/*
 * Receives the camera's Boolean result. On true, it publishes the fragment's cameraImageUri as a
 * one-shot Event on pickedUriEvent, and a null uri publishes nothing. On false, it only logs that
 * no image was saved.
 */
package app.ui.listeners

import ai.prinolix.custom.ui.usergallery.UserGalleryFragment
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import app.framework.utils.Event

class CameraResultListener(private val fragment: UserGalleryFragment): ActivityResultCallback<Boolean> {
    override fun onActivityResult(
        result: Boolean
    ) {
        with(fragment) {
            val DEFAULT_INDEX = UserGalleryFragment.DEFAULT_INDEX
            if (result) {
                cameraImageUri?.let {
                    viewModel.pickedUriEvent.value = Event(it)
                }
            } else {
                Log.d("UserGalleryFragment", "CameraActivity: The image was not saved at given uri")
            }
        }
    }
}
