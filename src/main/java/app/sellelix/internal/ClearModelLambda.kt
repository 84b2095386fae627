package app.sellelix.internal

import ui.binding.SellelixBinding

internal class ClearModelLambda(private val binding: SellelixBinding) : () -> Unit {

    override fun invoke() {
        // The processing dialog ran: the held-back result may show. Nothing without a view model.
        binding.mViewModel?.hide()
    }
}
