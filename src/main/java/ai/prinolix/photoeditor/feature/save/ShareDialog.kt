/*
 * Shows a full-screen dialog built from the premium dialog layout and reports the user's choice to
 * a ShareFragment through ShareListener. The close button leads only to onDismiss, while OK calls
 * onConfirm and then dismiss, so the listener sees onConfirm before onDismiss.
 */
package ai.prinolix.photoeditor.feature.save

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.velvenia.pictroEdit.R
import app.databinding3.PremiumDialogBinding

class ShareDialog(context: Context, listener: ShareFragment)
    : Dialog(context, R.style.Theme_PhotoEditor_DialogStyle) {

    val listener: ShareListener = listener

    private var binding: PremiumDialogBinding? = null

    /**
     * Tells the listener after the dialog is gone, for the close button and the OK button alike.
     */
    override fun dismiss() {
        super.dismiss()
        listener.onDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(PremiumDialogBinding.inflate(LayoutInflater.from(context)).also { binding = it }.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        binding?.btnClose?.setOnClickListener {
            dismiss()
        }

        binding?.btnOk?.setOnClickListener {
            listener.onConfirm()
            dismiss()
        }
    }

    interface ShareListener {
        fun onConfirm()
        fun onDismiss()
    }
}
