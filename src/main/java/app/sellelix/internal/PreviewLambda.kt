package app.sellelix.internal

import ai.prinolix.photoeditor.sellelix.ui.SellelixFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class PreviewLambda(private val sellelixFragment: SellelixFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = sellelixFragment.viewModel
        // Saves the selected result on the IO dispatcher in the view model's scope, not on the
        // caller's thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            saveImageToGallery(viewModel)
        }
    }
}
