/*
 * Drives the dummy loading panel on each frame of an Int ValueAnimator: it copies the animated
 * value into the progress bar and, for the new layout, into the percentage text. The first frame
 * whose value reaches adThreshold, once per shared adsShowingRef, fetches a native ad from the
 * AdManager and reveals the old or new call-to-action layout, or hides the new one when no
 * AdManager was given. Every frame also adds a DummyAnimationEndListener to the same animator, and
 * the shared animationCompletedRef lets only the first of these act at the end.
 */
package ads.helper

import ads.model.AdManager
import ads.view.DummyLoadingBinding
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.animation.createAnimator
import com.velvenia.pictroEdit.R
import kotlin.jvm.internal.Ref

internal class DummyProgressUpdateListener(
    private val binding: DummyLoadingBinding,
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
            // The cast holds because the animator is built with ValueAnimator.ofInt; with the 0 to
            // 100 range from showDummyLoading, the value is a percentage.
            val progress = animation.animatedValue as Int
            progressBar.progress = progress

            if (!useOldLayout) {
                waitText.text = root.context.getString(R.string.processing_photo, progress)
            }
            if (!adsShowingRef.element && progress >= adThreshold) {
                // The flag is set before the fetch, so a null from getNativeAd is not retried on
                // later frames; with adThreshold 0, the first frame (value 0) already passes.
                adsShowingRef.element = true
                if (nativeAdHolder != null) {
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
                }
            }
            // Runs on every frame, so one end listener is added per frame; progressTarget receives
            // this frame's value, but the end listener reads the bar instead.
            animator.addListener(
                DummyAnimationEndListener(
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
