package app.text.dialog

import android.view.View
import app.analytics.AnalyticsEvent

/**
 * @brief Click listener for a dialog.
 */
class DialogClickListener(private val param: Any, private val id: Int) : View.OnClickListener {
    /**
     * @brief Handles the click event of a view.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View?) {
        // Id 0 is the close image and any other id the try-now button; param is the dialog.
        when (id) {
            0 -> {
                with(param as TextToArtDialog) {
                    // The callback gets false, then the event is sent, then the dialog closes.
                    onDismissCallback?.invoke(false)
                    analytics.logEvent(AnalyticsEvent.TextToArt.DialogDismissed)
                    dismiss()
                }
            }
            else -> {
                with(param as TextToArtDialog) {
                    // Any other id is the try-now button: the callback gets true.
                    onDismissCallback?.invoke(true)
                    analytics.logEvent(AnalyticsEvent.TextToArt.DialogTryNowClicked)
                    dismiss()
                }
            }
        }
    }
}
