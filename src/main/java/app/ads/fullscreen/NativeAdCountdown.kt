/*
 * Suspends while a five-second countdown blocks closing a native ad, then arms the close card to
 * dismiss it.
 */
package app.ads.fullscreen

import android.view.View
import ads.view.NativeAdBaseBinding
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.delay

suspend fun NativeAdCountdown(binding: NativeAdBaseBinding, onDismiss: () -> Unit, nativeAd: NativeAd) {
    // Removes any earlier listener so clicks do nothing during the count.
    binding.closeCard.setOnClickListener(null)

    binding.closeImage.visibility = View.GONE
    binding.tvCounter.visibility = View.VISIBLE

    var remaining = 5
    // Shows 5 down to 1, one second each; 0 never appears.
    while (remaining > 0) {
        binding.tvCounter.text = remaining.toString()
        delay(1000)
        remaining--
    }

    binding.tvCounter.visibility = View.GONE
    binding.closeImage.visibility = View.VISIBLE

    binding.closeCard.setOnClickListener(
        DismissOnClickListener(onDismiss, nativeAd, binding)
    )
}
