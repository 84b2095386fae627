package app.sellelix.internal

import ai.prinolix.photoeditor.sellelix.ui.SellelixFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import shared.SharedHelpers

internal class SellelixSeekLambda(
    private val sellelixFragment: SellelixFragment
) : (Long) -> Unit {

    override fun invoke(value: Long) {
        val viewModel = sellelixFragment.viewModel
        // Applies the value on the IO dispatcher in the view model's scope, not on the caller's
        // thread.
        SharedHelpers.scopeOf(viewModel).launch(Dispatchers.IO) {
            viewModel.applySliderValue(value)
        }
    }
}
