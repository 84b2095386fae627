/*
 * Shows and hides two progress overlays, and routes an action through an ad load when an AdManager
 * is present. The show functions make the overlay visible and style its text and background for
 * the old or new layout. They then run a 0 to 100 Int ValueAnimator for 2000 ms, whose update
 * listener fills the bar, reveals a native ad and arranges onComplete 3000 ms after the end. Show
 * starts only when the root is not VISIBLE, so a hide must come first before the overlay animates
 * again.
 */
package ads.helper

import ads.loader.AdLoadHelper
import ads.model.AdManager
import ads.model.NativeInterstitialProvider
import ads.view.DummyLoadingBinding
import ads.view.ProgressBaseBinding
import android.animation.ValueAnimator
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.velvenia.pictroEdit.R
import kotlin.jvm.internal.Ref

/**
 * Resets the bar to 0 so the next show starts empty, and destroys the ctaLayout's native ad, if
 * set, before hiding it.
 */
fun ProgressBaseBinding.hideLoading(){
    root.visibility = View.GONE
    progressBar.progress = 0
    ctaLayout.run {
        nativeAd?.destroy()
        root.visibility = View.GONE
    }
}

/**
 * Works like hideLoading but also hides the dummy ad section.
 */
fun DummyLoadingBinding.hideDummyLoading(){
    root.visibility = View.GONE
    progressBar.progress = 0
    ctaLayout.run {
        nativeAd?.destroy()
        root.visibility = View.GONE
    }
    // for removing dummy ad section
    dummyAdLayout.root.visibility = View.GONE
}

fun ProgressBaseBinding.showLoading(
    activity: FragmentActivity,
    nativeAdHolder: AdManager?,
    lifecycleScope: LifecycleCoroutineScope,
    useOldLayout: Boolean,
    onComplete: () -> Unit
) {
    val binding = this
    with (binding) {
        // Stops a second animator and listener set from starting while the overlay is already
        // shown.
        if (root.visibility != View.VISIBLE) {
            root.visibility = View.VISIBLE
            // Each show gets new refs, so flags from a previous run never block this run's ad or
            // completion.
            val adsShowingRef = Ref.BooleanRef()
            val animationCompletedRef = Ref.BooleanRef()
            waitText.run {
                if (useOldLayout) {
                    rootLayout.setBackgroundResource(R.drawable.bg_dialog_white_old)
                    setText(R.string.processing)
                } else {
                    rootLayout.setBackgroundResource(R.drawable.bg_dialog_grey)
                    text = root.context.getString(R.string.processing_photo, 0)
                }
            }
            // With threshold 0 the ad is requested on the first frame; onComplete runs about 2000
            // + 3000 = 5000 ms after start if the lifecycle stays started.
            val adThreshold = 0
            val duration = 2000L
            val delayBeforeOnComplete = 3000L

            val animator = ValueAnimator.ofInt(0, 100).apply {
                this.duration = duration
                addUpdateListener(ProgressUpdateListener(
                    binding,
                    useOldLayout,
                    adsShowingRef,
                    adThreshold,
                    nativeAdHolder,
                    activity,
                    this,
                    animationCompletedRef,
                    lifecycleScope,
                    delayBeforeOnComplete,
                    onComplete
                ))
            }
            animator.start()
        }
    }
}

fun DummyLoadingBinding.showDummyLoading(
    activity: FragmentActivity,
    nativeAdHolder: AdManager?,
    showDummyAd: Boolean,
    lifecycleScope: LifecycleCoroutineScope,
    useOldLayout: Boolean,
    onComplete: () -> Unit
){
    // When no dummy ad is wanted, onComplete runs at once, synchronously, and the overlay is never
    // shown.
    if (!showDummyAd){
        onComplete()
        return
    }
    val binding = this
    with(binding){
        // Ensure it is not already visible to avoid re-starting the animation
        if (root.visibility != View.VISIBLE) {
            root.visibility = View.VISIBLE
            // Use Ref.BooleanRef to allow variables to be mutable in the listener
            val showingAdsShowingRef = Ref.BooleanRef()
            val animationCompletedRef = Ref.BooleanRef()

            waitText.run {
                if (useOldLayout) {
                    rootLayout.setBackgroundResource(R.drawable.bg_dialog_white_old)
                    setText(R.string.processing)
                } else {
                    rootLayout.setBackgroundResource(R.drawable.bg_dialog_grey)
                    text = root.context.getString(R.string.processing_photo, 0)
                }
            }
            val adThreshold = 0
            val duration = 2000L
            val delayBeforeOnComplete = 3000L

            val animator = ValueAnimator.ofInt(0, 100).apply {
                this.duration = duration
                addUpdateListener(DummyProgressUpdateListener(
                    binding,
                    useOldLayout,
                    showingAdsShowingRef,
                    adThreshold,
                    nativeAdHolder,
                    activity,
                    this,
                    animationCompletedRef,
                    lifecycleScope,
                    delayBeforeOnComplete,
                    onComplete
                ))
            }
            animator.start()
        }
    }
}

fun ProgressBaseBinding.showAdOrRun(
    activity: FragmentActivity,
    nativeAdsHelper: AdManager?,
    lifecycleScope: LifecycleCoroutineScope,
    action: () -> Unit
){
    // Without an AdManager the action runs immediately; return action() just returns its Unit
    // result.
    if (nativeAdsHelper == null) return action()
    // Otherwise the wrapped action goes to AdLoadHelper.loadAd together with a placeholder that
    // ifNotBilled builds from a NativeInterstitialProvider; when the action runs is up to loadAd.
    AdLoadHelper.loadAd(
        actual = nativeAdsHelper,
        activity = activity,
        lifecycleScope = lifecycleScope,
        placeholder = nativeAdsHelper.ifNotBilled(NativeInterstitialProvider(nativeAdsHelper)),
        action = ActionWrapperAlt(action)
    )
}

fun DummyLoadingBinding.showDummyAdOrRun(
    activity: FragmentActivity,
    nativeAdsHelper: AdManager?,
    lifecycleScope: LifecycleCoroutineScope,
    action: () -> Unit
){
    // Follows the same flow as showAdOrRun, with ActionWrapper in place of ActionWrapperAlt.
    if (nativeAdsHelper == null) return action()
    AdLoadHelper.loadAd(
        actual = nativeAdsHelper,
        activity = activity,
        lifecycleScope = lifecycleScope,
        placeholder = nativeAdsHelper.ifNotBilled(NativeInterstitialProvider(nativeAdsHelper)),
        action = ActionWrapper(action)
    )
}
