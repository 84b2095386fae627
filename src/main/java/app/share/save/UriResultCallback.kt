/*
 * Handles the Uri from the activity result launcher. A null result is ignored. Subscribed users
 * get a PDF save job on the IO dispatcher, and everyone else is sent to the purchase flow.
 */
package app.share.save

import ai.prinolix.photoeditor.feature.save.ShareFragment
import ai.prinolix.photoeditor.framework.PurchaseSaveArguments
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.framework.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UriResultCallback(private val fragment: ShareFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        val fragment: ShareFragment = fragment
        val uri: Uri? = result
        if (uri != null) {
            val shareViewModel = fragment.shareViewModel
            // feedbackVisibilityData holds the subscribed flag posted by CheckSubscriptionAction.
            // A null value, before the first emission, counts as not subscribed.
            if (shareViewModel.feedbackVisibilityData.value == true) {
                // viewModelScope ties the job to the view model, so the job keeps running if the
                // fragment's view goes away but is cancelled when the model is cleared.
                shareViewModel.viewModelScope.launch(Dispatchers.IO) {
                    SaveAsPdfJob(shareViewModel, uri)()
                }
            } else {
                shareViewModel.purchaseEventData.value = Event(PurchaseSaveArguments(true, 3))
            }
        }
    }
}
