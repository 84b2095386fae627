/*
 * Asks before replacing the current editing session with an in-app image. The dialog's discard
 * button loads the chosen image through LoadInAppImageAction, while cancel opens the editor on the
 * existing session and closes home.
 */
package app.home.actions

import ai.prinolix.photoeditor.framework.models.InAppImage
import ai.prinolix.photoeditor.home.HomeActivity
import android.app.Dialog
import app.dialog.error.ErrorDialog
import com.velvenia.pictroEdit.R

class DiscardImageDialogLauncher(private val activity: HomeActivity) : (InAppImage) -> Unit {
    override fun invoke(inAppImage: InAppImage) {
        // The retry slot carries the discard action and the close slot the cancel action; ad
        // settings come from the activity's errorDialogCreator.
        val dialog: Dialog = ErrorDialog(
            activity = activity,
            ads = activity.errorDialogCreator.ads,
            showAd = activity.errorDialogCreator.showAds,
            titleRes = R.string.discard_previous_image_title,
            messageRes = R.string.discard_previous_image_msg,
            closeRes = R.string.cancel,
            onNegativeClick = OpenEditorAfterDiscard(activity),
            retryRes = R.string.discard,
            onRetryClick = LoadInAppImageAction(activity, inAppImage)
        )
        dialog.ownerActivity = activity
        dialog.show()
    }
}
