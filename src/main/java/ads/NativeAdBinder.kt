package ads

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.velvenia.pictroEdit.R

/**
 * Shared extension function that inflates the views of a [NativeAdView] with the data from a [NativeAd].
 *
 * Binds:
 * - [MediaView] — the ad's image/video content
 * - Headline ([TextView]) — the ad's title
 * - Call-to-Action ([Button]) — the ad's action button
 * - Icon ([ImageView]) — the ad's app/logo icon
 *
 * If [nativeAd] is null, the view is set to [View.GONE].
 */
fun NativeAdView.populateNativeAdView(nativeAd: NativeAd?) {
    if (nativeAd != null) {
        visibility = View.VISIBLE

        // The layout inside this view must supply these ids; a missing title or button is skipped
        // by the safe casts below.
        mediaView = findViewById(R.id.mediaView)
        headlineView = findViewById<View>(R.id.tvTitle)
        callToActionView = findViewById<View>(R.id.btnCallToAction)

        // Assign ad icon
        val iconView: ImageView? = findViewById(R.id.ad_icon)
        if (nativeAd.icon != null && iconView != null) {
            iconView.setImageDrawable(nativeAd.icon?.drawable)
        }
        // Assign media view
        mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

        // Assign headline view
        (headlineView as? TextView)?.text = nativeAd.headline

        // Populate the Call to Action widget
        (callToActionView as? Button)?.also {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when the ad has no call to action.
            it.visibility = if (nativeAd.callToAction == null) View.INVISIBLE else View.VISIBLE
            it.text = nativeAd.callToAction
        }

        // Set after the asset views are assigned and filled.
        setNativeAd(nativeAd)
    } else {
        visibility = View.GONE
    }
}
