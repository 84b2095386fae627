package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ModelStartAction(
    private val fragment: RemoverFragment
) : () -> Unit {
    override fun invoke() {
        val vm = fragment.viewModel
        // apply runs on the IO dispatcher in viewModelScope, so invoke returns at once and the
        // work is cancelled if the view model is cleared.
        vm.viewModelScope.launch(Dispatchers.IO) {
            vm.apply()
        }
    }
}
