package app.sellelix.internal

import ai.prinolix.photoeditor.sellelix.ui.SellelixFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import shared.SharedHelpers

internal class PreviewLambda(private val sellelixFragment: SellelixFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = sellelixFragment.viewModel
        // Builds the preview on the IO dispatcher in SharedHelpers.scopeOf(viewModel), not on the
        // caller's thread.
        SharedHelpers.scopeOf(viewModel).launch(Dispatchers.IO) {
            viewModel.showPreview()
        }
    }
}
