/*
 * Animates the main loading panel frame by frame: each update from the Int ValueAnimator set up by
 * showLoading writes the value to the progress bar and, for the new layout, to the percentage
 * text. Once the value reaches adThreshold while adsShowingRef is unset, it sets the ref and
 * either fills and expands the old or new call-to-action layout with the AdManager's native ad, or
 * hides both layouts if there is no AdManager. It also attaches an AnimationEndListener that
 * shares animationCompletedRef and onComplete, so the end of the animation leads to the delayed
 * completion call.
 */
package ads.helper

import ads.model.AdManager
import ads.view.ProgressBaseBinding
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.animation.createAnimator
import com.velvenia.pictroEdit.R
import kotlin.jvm.internal.Ref

internal class ProgressUpdateListener(
    private val binding: ProgressBaseBinding,
    private val useOldLayout: Boolean,
    private val adsShowingRef: Ref.BooleanRef,
    private val adThreshold: Int,
    private val nativeAdHolder: AdManager?,
    private val activity: Activity,
    private val animator: ValueAnimator,
    private val animationCompletedRef: Ref.BooleanRef,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val delayMillis: Long,
    private val onComplete: () -> Unit
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(binding) {
            // ValueAnimator.ofInt gives Int values, here 0 to 100, so the bar's value is a
            // percentage.
            val progress = animation.animatedValue as Int
            progressBar.progress = progress

            if (!useOldLayout) {
                waitText.text = root.context.getString(R.string.processing_photo, progress)
            }
            if (!adsShowingRef.element && progress >= adThreshold) {
                // The flag is set before the fetch, so a frame where getNativeAd returns null
                // leaves the panel without an ad for the rest of the run; with adThreshold 0, this
                // is decided on the first frame.
                adsShowingRef.element = true
                if (nativeAdHolder != null) {
                    // When a holder exists but has no ad ready, neither layout is changed.
                    nativeAdHolder.getNativeAd()?.let { ad ->
                        if (useOldLayout) {
                            ctaOldLayout.setNativeAd(ad)
                            ctaOldLayout.actionButton.setText(ad.callToAction)
                            with(ctaOldLayout.root) {
                                visibility = View.VISIBLE
                                val endHeight = root.context.resources.getDimensionPixelSize(R.dimen.full_layout_height_old)
                                // Called with the layout view, 0, endHeight, two empty callbacks
                                // and the platform medium animation-time resource id.
                                createAnimator(
                                    this,
                                    0,
                                    endHeight,
                                    {},
                                    {},
                                    android.R.integer.config_mediumAnimTime
                                ).start()
                            }
                        } else {
                            ctaLayout.setNativeAd(ad)
                            ctaLayout.actionButton.setText(ad.callToAction)
                            with(ctaLayout.root) {
                                visibility = View.VISIBLE
                                val endHeight = root.context.resources.getDimensionPixelSize(R.dimen.full_layout_height)
                                createAnimator(
                                    this,
                                    0,
                                    endHeight,
                                    {},
                                    {},
                                    android.R.integer.config_mediumAnimTime
                                ).start()
                            }
                        }

                    }
                } else {
                    ctaLayout.root.visibility = View.GONE
                    ctaOldLayout.root.visibility = View.GONE
                }
            }
            // This runs on every frame, so one end listener is added per frame. The shared
            // animationCompletedRef lets only the first listener to see the end act; it shows the
            // bar's last value, not the progress of the frame that added it (0 for the first).
            animator.addListener(
                AnimationEndListener(
                    animationCompletedRef = animationCompletedRef,
                    binding = binding,
                    progressTarget = progress,
                    lifecycleScope = lifecycleScope,
                    delayMillis = delayMillis,
                    onComplete = onComplete
                )
            )
        }
    }
}
