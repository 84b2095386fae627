package ads.loader

import ads.model.AdManager
import ads.view.NativeAdBaseBinding
import android.app.Dialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import app.ads.fullscreen.NativeAdCountdown
import com.google.android.gms.ads.nativead.NativeAd
import com.velvenia.pictroEdit.R
import kotlinx.coroutines.launch

/**
 * Shows a native ad full screen over the activity, then runs the action once the user closes it
 * (the close button comes after a 5 s countdown). Without an ad to show the action runs at once.
 */
object AdLoadHelper {
    fun loadAd(
        actual: AdManager,
        activity: FragmentActivity,
        lifecycleScope: LifecycleCoroutineScope,
        placeholder: Any?,
        action: () -> Unit
    ) {
        val nativeAd = placeholder as? NativeAd ?: return action()
        val binding: NativeAdBaseBinding =
            DataBindingUtil.inflate(activity.layoutInflater, R.layout.layout_admob_native_max, null, false)
        binding.headlineText.text = nativeAd.headline
        binding.ctaButton.text = nativeAd.callToAction
        binding.iconImage.setImageDrawable(nativeAd.icon?.drawable)
        binding.nativeAdView.headlineView = binding.headlineText
        binding.nativeAdView.callToActionView = binding.ctaButton
        binding.nativeAdView.mediaView = binding.mediaView
        binding.nativeAdView.setNativeAd(nativeAd)
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        dialog.show()
        lifecycleScope.launch {
            NativeAdCountdown(binding, { dialog.dismiss(); action() }, nativeAd)
        }
    }
}
