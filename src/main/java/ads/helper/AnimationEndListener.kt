/*
 * Finishes the progress animation once: the first end callback that finds the shared flag unset
 * marks it done, shows the completion text with the bar's current value, and schedules onComplete
 * after delayMillis in a coroutine that launchWhenStarted holds back while the lifecycle is below
 * STARTED.
 */
package ads.helper

import ads.view.ProgressBaseBinding
import android.animation.Animator
import androidx.lifecycle.LifecycleCoroutineScope
import com.velvenia.pictroEdit.R
import kotlin.jvm.internal.Ref

internal class AnimationEndListener(
    private val animationCompletedRef: Ref.BooleanRef,
    private val binding: ProgressBaseBinding,
    private val progressTarget: Int,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val delayMillis: Long,
    private val onComplete: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Several listeners share this one flag, so only the first to run gets past this check.
        if (!animationCompletedRef.element) {
            animationCompletedRef.element = true
            binding.waitText.text = binding.root.context.getString(R.string.processing_complete, binding.progressBar.progress)
            lifecycleScope.launchWhenStarted {
                delayedCallCoroutineAlt(delayMillis, onComplete)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
