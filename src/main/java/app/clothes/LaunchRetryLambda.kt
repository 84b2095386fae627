package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import app.imaging.getLifecycleScope

internal class LaunchRetryLambda(
    private val fragment: ClothesFragment
) : () -> Unit {

    override fun invoke() {
        // Retry is launched in the fragment's own lifecycle scope.
        getLifecycleScope(fragment).launchWhenActive { retrySegmentationCoroutine(viewModel = fragment.viewModel()) }
    }
}
