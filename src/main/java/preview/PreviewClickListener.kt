/*
 * One click handler is shared by several screens and dialogs: id picks the action, and target is
 * cast to the owner type that matches it. Id 0 adds the preview photo to recents and exits, and 1
 * navigates back from the review screen. Id 2 and any id other than 0 to 3 dismiss a dialog, and 3
 * reports a try-now click before dismissing.
 */
package preview

import ai.prinolix.custom.ui.preview.PreviewFragment
import ai.prinolix.custom.ui.preview.PreviewViewModel
import ai.prinolix.photoeditor.feature.save.preview.ReviewFragment
import android.view.View
import app.analytics.AnalyticsEvent
import app.dialog2.NetworkConnectionDialog
import app.framework.utils.navigateBack
import app.text.dialog.TextToArtDialog
import dialog.ConfirmDialog

class PreviewClickListener(private val target: View.OnCreateContextMenuListener, private val id: Int) : View.OnClickListener {

  override fun onClick(v: View) {

    when (id) {
      0 -> {
        // A target of the wrong type for its id throws ClassCastException when clicked.
        val previewFragment: PreviewFragment = target as PreviewFragment
        val index: Int = PreviewFragment.ZERO_INDEX
        val previewViewModel: PreviewViewModel = previewFragment.viewModel
        previewViewModel.addToRecentAndExit(previewFragment.args.photo, previewFragment.args.configs)
      }
      1 -> {
        val reviewFragment: ReviewFragment = target as ReviewFragment
        val flag: Int = ReviewFragment.DEFAULT_FLAGS
        reviewFragment.navigateBack()
      }
      2 -> {
        val networkConnectionDialog: NetworkConnectionDialog =
          target as NetworkConnectionDialog
        val d: Int = NetworkConnectionDialog.defaultMode
        networkConnectionDialog.dismiss()
      }
      3 -> {
        val textToArtDialog: TextToArtDialog = target as TextToArtDialog
        val companion = TextToArtDialog.Companion
        val callback = textToArtDialog.onDismissCallback
        // The callback is optional; when it is set it receives true before the analytics event and
        // the dismissal.
        if (callback != null) callback.invoke(true)
        textToArtDialog.analytics.logEvent(AnalyticsEvent.TextToArt.DialogTryNowClicked)
        textToArtDialog.dismiss()
      }
      else -> {
        val confirmDialog: ConfirmDialog = target as ConfirmDialog
        val index: Int = ConfirmDialog.DEFAULT_INDEX
        confirmDialog.dismiss()
      }
    }
  }
}
