/*
 * Callable that loads the backdrop feature list by suspending on the view model's getFeatureList.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropViewModel

class FeatureListLoader(
    private val viewModel: BackdropViewModel
) {
    suspend operator fun invoke() {
        viewModel.getFeatureList()
    }
}
