package ads.model

import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.inmobi.media.m1_2
import com.velvenia.pictroEdit.R
import player.ControlsHolder
import paid.PaidEventSource
import app.ads.AppOpenPaidEventListener

/**
 * Runs one action on target, chosen by type. Any type above 3 takes the else branch, and target
 * must match the cast class.
 */
class UiRunnable(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val ref = target as SubFeatureAdTimer
                // Ends the sub-feature pause, so the next getInterstitialAd(true) can return an ad
                // again.
                ref.running = false
            }

            1 -> {
                MaxNativeAdView.c(target as MaxNativeAdView)
            }

            2 -> {
                val ref = target as PaidEventSource
                ref.poster.post(AppOpenPaidEventListener(ref))
            }

            3 -> {
                val ref = target as ControlsHolder
                val playerView = ref.topView
                if (playerView != null) {
                    // INVISIBLE rather than GONE keeps the view's space in the layout.
                    playerView.visibility = if (ref.visible) View.VISIBLE else View.INVISIBLE
                }
                val bottomView = ref.bottomView
                if (bottomView != null) {
                    val extraBottomMargin =
                        ref.controlView.resources.getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom)
                    val layoutParams = bottomView.layoutParams as ViewGroup.MarginLayoutParams?
                    layoutParams?.let {
                        // The extra bottom margin applies only while visible is false.
                        it.bottomMargin = if (ref.visible) 0 else extraBottomMargin
                        bottomView.layoutParams = it
                    }

                    if (bottomView is DefaultTimeBar) {
                        // While visible is false, displayState 3 leaves the scrubber unchanged,
                        // and 1 hides it with false instead of true.
                        if (ref.visible) {
                            bottomView.hideScrubber(true)
                        } else if (ref.displayState == 1) {
                            bottomView.hideScrubber(false)
                        } else if (ref.displayState != 3) {
                            bottomView.showScrubber()
                        }
                    }
                }
                for (view in ref.hiddenViews) {
                    // Views accepted by isExempt are hidden only while visible is set. All other
                    // views are always shown.
                    view.visibility = if (ref.visible && ControlsHolder.isExempt(view)) View.INVISIBLE else View.VISIBLE
                }
            }

            else -> {
                m1_2.f(target as m1_2)
            }
        }
    }
}
