package app.sellelix.internal

import ai.prinolix.photoeditor.sellelix.ui.SellelixFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class SellelixSeekLambda(
    private val sellelixFragment: SellelixFragment
) : (Long) -> Unit {

    override fun invoke(value: Long) {
        val viewModel = sellelixFragment.viewModel
        // Selects the item with this id on the IO dispatcher in the view model's scope, not on the
        // caller's thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            selectFeatureItem(viewModel, value)
        }
    }
}
