package loading

import ads.model.AdManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val LOADING_AD_MILLIS = 3000L

/**
 * A screen's loading ad: while the screen opens, a ready native ad shows in this container for a
 * short while, when loading ads are on and the user sees ads. onDone runs when the screen is ready
 * for use: at once when no ad shows.
 */
fun FrameLayout.showLoadingAd(
    activity: FragmentActivity,
    adManager: AdManager?,
    enabled: Boolean,
    scope: CoroutineScope,
    showAds: Boolean,
    onDone: () -> Unit
) {
    val nativeAd = if (enabled && showAds) adManager?.getNativeAd() else null
    if (nativeAd == null) {
        onDone()
        return
    }
    val headline = TextView(activity).apply { text = nativeAd.headline }
    val adView = NativeAdView(activity).apply {
        addView(headline)
        headlineView = headline
        setNativeAd(nativeAd)
    }
    addView(adView)
    scope.launch {
        delay(LOADING_AD_MILLIS)
        removeView(adView)
        onDone()
    }
}
