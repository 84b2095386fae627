// Stand-in for the load callback of uCrop's TransformImageView.setImageUri (uCrop is not served):
// hands the decoded image to the crop view.
package cropview

import android.graphics.Bitmap
import android.net.Uri
import image.BitmapCropTask

class CropLoadCallback(private val view: TransformImageView) : BitmapCropTask.LoadCallback {

    override fun onBitmapLoaded(bitmap: Bitmap, inputUri: Uri, outputUri: Uri) {
        view.onBitmapLoaded(bitmap, outputUri)
    }

    override fun onFailure(e: Exception) {
        view.onBitmapLoadFailed(e)
    }
}
