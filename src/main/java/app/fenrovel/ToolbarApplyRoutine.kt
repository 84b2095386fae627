package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import app.imaging.getLifecycleScope
import app.shared.getViewModelCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun toolbarApplyRoutine(fragment: FenroVelFragment) {

    // Loading is shown first. If no capability is set, loading is cleared and the routine
    // returns.
    FenroVelFragment.setLoading(fragment, true, true)

    withContext(Dispatchers.IO) {

        val capability = fragment.viewModel().capability
            ?: run {
                withContext(Dispatchers.Main) {
                    FenroVelFragment.setLoading(fragment, false, false)
                }
                return@withContext
            }

        // Render the edited result; without a bitmap the loading state is cleared again
        getLifecycleScope(fragment).e {

            val bitmap = fragment.binding?.glView?.renderer?.getEditingResult(capability)

            bitmap?.let {
                val model = fragment.viewModel()
                model
                    .getViewModelCoroutineScope()
                    .launch(Dispatchers.IO) {
                        // Saving runs in the view model's scope rather than the fragment's
                        // lifecycle scope.
                        saveImageToGalleryCoroutine(model, it)
                    }
            } ?: FenroVelFragment.setLoading(fragment, false, false)
        }

        // Switches to Main to request a render of the GL view.
        withContext(Dispatchers.Main) {
            fragment.binding?.glView?.requestRender()
        }
    }
}
