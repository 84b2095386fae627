/*
 * Click handler that runs the dismiss callback, destroys the native ad, then hides the ad's root
 * view.
 */
package app.ads.fullscreen

import android.view.View
import ads.view.NativeAdBaseBinding
import com.google.android.gms.ads.nativead.NativeAd

class DismissOnClickListener(
    private val onDismiss: () -> Unit,
    private val nativeAd: NativeAd,
    private val binding: NativeAdBaseBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onDismiss()
        nativeAd.destroy()
        binding.root.visibility = View.GONE
    }

}
