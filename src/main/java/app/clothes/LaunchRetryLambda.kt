/*
 * Calling it starts a coroutine in the fragment's lifecycle scope, which suspends until the
 * fragment is at least STARTED and then reruns result handling.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import androidx.lifecycle.lifecycleScope

internal class LaunchRetryLambda(
    private val fragment: ClothesFragment
) : () -> Unit {

    override fun invoke() {
        fragment.lifecycleScope.launchWhenStarted { retrySegmentationCoroutine(viewModel = fragment.viewModel) }
    }
}
