package app.text.dialog

import android.view.View
import app.analytics.AnalyticsEvent
import app.host.ViewClickHost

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
        // Id 0 casts param to TextToArtDialog and any other id casts it to ViewClickHost, so a
        // mismatched pairing throws ClassCastException.
        when (id) {
            0 -> {
                with(param as TextToArtDialog) {
                    // The callback gets false, then the event is sent, then the dialog closes.
                    onDismissCallback?.invoke(false)
                    analytics.send(AnalyticsEvent.TextToArt.DialogDismissed)
                    dismiss()
                }
            }
            else -> ViewClickHost.onViewClick(param as ViewClickHost, view)
        }
    }
}
