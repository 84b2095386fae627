package app.sellelix.internal

import ui.binding.SellelixBinding

internal class ClearModelLambda(private val binding: SellelixBinding) : () -> Unit {

    override fun invoke() {
        // Does nothing when the binding has no view model attached.
        binding.viewModel?.clearModels()
    }
}
