/*
 * Shows or dismisses the fragment's DownloadDialog, and hands each newly shown dialog to the text
 * view model as its asset cache.
 */
package app.textfragment

import ai.prinolix.photoeditor.text.ui.TextFragment
import app.download.DownloadDialog

/**
 * Process that will toggles the loading screen visibility
 */
class LoadingDialogToggler(private val fragment: TextFragment) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        if (visible) {

            // A dialog is created only when none is currently showing, so repeated true calls do
            // not stack dialogs.
            if (fragment.dialog?.isShowing != true) {
                fragment.dialog = DownloadDialog(fragment.requireContext(), fragment)
                    .apply { show() }

                fragment.textViewModel.assetCache = fragment.dialog
            }
        } else {
            fragment.dialog?.dismiss()
        }
    }
}
