package discarddialog

import ads.model.AdManager
import ads.populateNativeAdView
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import app.config.RemoteConfigManager
import app.session.PrefsRepository
import com.google.android.gms.ads.nativead.NativeAdView
import com.velvenia.pictroEdit.R

/**
 * The "discard your changes?" dialog (layout_discard_dialog) that a feature screen shows before
 * its edits are thrown away. Discard closes it and runs the caller's action; cancel only closes
 * it. Unpaid users see a native ad in it when remote config allows ads in dialogs.
 */
class DiscardDialogCreator(
    private val adManager: AdManager,
    private val prefsRepository: PrefsRepository,
    private val remoteConfig: RemoteConfigManager,
    private val context: Context,
) {
    fun show(hostActivity: Activity, leftButtonAction: () -> Unit) {
        val view = LayoutInflater.from(hostActivity).inflate(R.layout.layout_discard_dialog, null)
        val dialog = Dialog(hostActivity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        view.findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.discard_changes_title)
        view.findViewById<TextView>(R.id.tvMsg).text = context.getString(R.string.discard_changes_msg)
        view.findViewById<View>(R.id.btnCancel).setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.btnDiscard).setOnClickListener {
            dialog.dismiss()
            leftButtonAction()
        }
        val showAd = !prefsRepository.status && remoteConfig.showAdInDialogs
        view.findViewById<NativeAdView>(R.id.ctaLayout).populateNativeAdView(if (showAd) adManager.getNativeAd() else null)
        view.findViewById<View>(R.id.dummyAdLayout).visibility = View.GONE
        dialog.show()
    }
}
