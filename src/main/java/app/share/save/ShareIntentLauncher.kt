/*
 * Starts the given share intent once some activity resolves it, with the app's share message
 * attached as EXTRA_TEXT. The fragment must be attached, because requireActivity and
 * requireContext throw otherwise.
 */
package app.share.save

import ai.prinolix.photoeditor.feature.save.ShareFragment
import android.content.ActivityNotFoundException
import android.content.Intent
import app.framework.utils.showToast
import com.velvenia.pictroEdit.R

/**
 * Starts the share intent with the share message, or shows a toast when no app can handle it.
 */
class ShareIntentLauncher(
    private val fragment: ShareFragment
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        try {
          if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
            // The text is added only on the resolved path, and it changes the caller's intent
            // object in place.
            intent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.share_message))
            fragment.requireContext().startActivity(intent)
          } else {
            // The toast uses the application context. With a null fragment context, no toast is
            // shown.
            fragment.context?.applicationContext?.let {
              it.showToast("Supporting application not found.")
            }
          }

        } catch (e: ActivityNotFoundException) {
            // This catch covers a start that fails with no activity even after resolution
            // succeeded; it shows the same toast as the unresolved branch.
            e.printStackTrace()
            fragment.context?.applicationContext?.let {
                it.showToast("Supporting application not found.")
            }
        }
    }
}
