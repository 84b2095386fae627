package app.share.save

import ai.prinolix.photoeditor.feature.save.ShareFragment
import ai.prinolix.photoeditor.framework.PurchaseSaveArguments
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.framework.utils.Event
import dz.s0_2
import kotlinx.coroutines.launch

class UriResultCallback(private val fragment: ShareFragment) : ActivityResultCallback<Uri> {
    override fun onActivityResult(result: Uri?) {
        val fragment: ShareFragment = fragment
        val uri: Uri? = result
        // A null result ends here without any effect.
        if (uri != null) {
            val shareViewModel = fragment.shareViewModel
            // Only a true value starts the PDF save; false or null sends the purchase event
            // instead.
            if (shareViewModel.feedbackVisibilityData.d() == true) {
                // The job runs in the view model's scope rather than the callback's.
                shareViewModel.viewModelScope.launch(s0_2.b) {
                    SaveAsPdfJob(shareViewModel, uri).run()
                }
            } else {
                shareViewModel.purchaseEventData.k(Event(PurchaseSaveArguments(true, 3)))
            }
        }
    }
}
