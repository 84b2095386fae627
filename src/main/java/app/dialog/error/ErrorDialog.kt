/*
 * Shows a non-cancelable, full-screen error dialog with a title, a message, a close button, an
 * optional retry button and an optional native ad. onCreate inflates the binding, fills the texts
 * from string resources and wires both buttons so that each runs its callback and then dismisses.
 * When showAd is true, a placeholder layout stays visible until AdManager supplies an ad, which
 * then replaces it. dismiss destroys that ad and drops the binding, so the binding is only usable
 * between onCreate and dismiss.
 */
package app.dialog.error

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import ads.model.AdManager
import ads.view.ConfirmDialogBaseBinding
import app.framework.utils.dpToPx
import app.framework.utils.getMarginLayoutParams
import com.google.android.gms.ads.nativead.NativeAd
import com.velvenia.pictroEdit.R

class ErrorDialog(
    activity: FragmentActivity,
    private val ads: AdManager,
    private val showAd: Boolean,
    private val titleRes: Int = R.string.server_error_title,
    private val messageRes: Int = R.string.server_error_msg,
    private val closeRes: Int = R.string.close,
    private val onNegativeClick: () -> Unit,
    @StringRes private val retryRes: Int? = R.string.try_again,
    private val onRetryClick: (() -> Unit)? = null

) : Dialog(activity) {

    /**
     * Set in onCreate and cleared in dismiss; the non-null assertions below depend on onCreate
     * having assigned it first.
     */
    private var binding:ConfirmDialogBaseBinding? = null
    private var nativeAd: NativeAd? = null

    override fun dismiss() {
        // The ad is destroyed before the binding that shows it is released.
        nativeAd?.destroy()
        binding = null
        super.dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConfirmDialogBaseBinding.inflate(
            LayoutInflater.from(context)
        )
            this.setContentView(binding!!.root)

        // Back presses and outside taps do not close the dialog, so only the two buttons can.
        setCancelable(false)

        // With ads off, both the placeholder and the ad view are removed from the layout.
        if (!showAd) {
            binding!!.dummyAdLayout.root
                .setVisibility(View.GONE)

            binding!!.ctaLayout.root
                .setVisibility(View.GONE)
        }else{
            binding!!.dummyAdLayout.root
                .setVisibility(View.VISIBLE)
        }

        binding!!.messageText.text = context.getString(messageRes)
        binding!!.titleText.text = context.getString(titleRes)

        // Button : Retry
        binding!!.cancelButton.apply {
            // A null retryRes hides the retry button. A null onRetryClick keeps the button
            // visible, and tapping it only closes the dialog.
            retryRes?.let {
                this.text = context.getString(retryRes)

                // The retry callback runs before dismiss, while the dialog is still showing.
                this.setOnClickListener {
                    onRetryClick?.invoke()
                    dismiss()
                }
            } ?: run {
                this.visibility = View.GONE
            }
        }


        // Button : Dismiss
        val dismissTxt = context.getString(closeRes)
        binding!!.discardButton.text = dismissTxt
        binding!!.discardButton.setOnClickListener {
            onNegativeClick()
            dismiss()
        }

        // With the retry button hidden, the close button gets a 24dp right margin.
        if (retryRes == null) {
            // Set margin end to 24dp
            val params = binding!!.discardButton.getMarginLayoutParams()
            params.setMargins(
                0,
                0,
                24.dpToPx().toInt(),
                0
            )
        }

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full-screen size on a transparent background, so only the inflated layout is drawn.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        if(showAd){
            // If no ad is returned, the block below is skipped and the placeholder stays visible.
            nativeAd = ads.getNativeAd()
            nativeAd?.also {
                Log.d("DiscardDialog", "onAvailable()")
                binding?.ctaLayout?.root?.visibility = View.VISIBLE
                binding?.ctaLayout?.setNativeAd(it)
                // INVISIBLE rather than GONE keeps the placeholder's space in the layout.
                binding?.dummyAdLayout?.root?.visibility = View.INVISIBLE
            }
        }
    }

    companion object{
        const val DEFAULT_STYLE = 0
    }

}
