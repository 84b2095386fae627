/*
 * Watches the feedback fragment's view model state while the fragment is at least STARTED and
 * reacts to each result. Success shows a thank-you toast and dismisses the fragment; failure shows
 * the exception message in a long toast near the top of the fragment's view, then resets the
 * state.
 */
package app.feedback2

import ai.prinolix.photoeditor.feedback.ui.FeedbackFragment
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.framework.utils.showFragmentToast as showToast
import kotlinx.coroutines.flow.FlowCollector
import result.Result

class FeedbackObserversJob(
    private val fragment: FeedbackFragment
) {
    suspend fun observe() {
        // Collection starts on each STARTED, is cancelled on STOPPED, and observe returns only
        // once the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            FeedbackViewModelCollector(fragment).collect()
        }
    }

    class FeedbackViewModelCollector(
        private val fragment: FeedbackFragment
    ) {
        suspend fun collect() {
            with(fragment) {
                viewModel.state.collect(FeedbackStateCollector(fragment))
            }
        }

        class FeedbackStateCollector<T : Result>(
            private val fragment: FeedbackFragment
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                when (value) {
                    is Result.Idle -> Unit
                    is Result.Success -> {
                        fragment.showToast("Thank you for your feedback!")
                        fragment.dismiss()
                    }
                    is Result.Failure -> {
                        // Failure(null) skips this branch, so writing Failure(null) below triggers
                        // no second toast.
                        value.exception?.let { it.message.toString() }?.apply {
                            // Binding must be non-null while started, otherwise this throws.
                            val view = fragment.binding?.root!!
                            Toast.makeText(
                                fragment.requireContext().applicationContext,
                                this,
                                Toast.LENGTH_LONG
                            ).apply {
                                // Gravity is TOP, so with a 1200 px root and a default yOffset of
                                // 64 the toast sits 1136 px down.
                                setGravity(Gravity.TOP, 0, view.height - this.yOffset)
                                show()
                            }
                            // Clear the shown error so it is not displayed again.
                            fragment.viewModel.mutableState.value = Result.Failure(null)
                        }
                    }
                }
            }
        }
    }
}
