/*
 * Handles the end of the dummy-loading progress animation: the first call that finds the shared
 * flag unset shows the completion text with the bar's progress, sets the flag, and launches a
 * coroutine that waits delayMillis and then calls onComplete, paused by launchWhenStarted whenever
 * the lifecycle is below STARTED.
 */
package ads.helper

import ads.view.DummyLoadingBinding
import android.animation.Animator
import androidx.lifecycle.LifecycleCoroutineScope
import com.velvenia.pictroEdit.R
import kotlin.jvm.internal.Ref

internal class DummyAnimationEndListener(
    private val animationCompletedRef: Ref.BooleanRef,
    private val binding: DummyLoadingBinding,
    private val progressTarget: Int,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val delayMillis: Long,
    private val onComplete: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!animationCompletedRef.element) {
            binding.waitText.text = binding.root.context.getString(
                R.string.processing_complete,
                binding.progressBar.progress
            )
            // Later listeners that share this ref skip the whole block.
            animationCompletedRef.element = true
            lifecycleScope.launchWhenStarted {
                delayedCallCoroutine(delayMillis, onComplete)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
