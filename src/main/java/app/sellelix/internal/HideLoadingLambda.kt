/*
 * Hides the loading dialog, then resets the view model only when one is bound.
 */
package app.sellelix.internal

import ads.helper.hideLoading
import ui.binding.SellelixBinding

internal class HideLoadingLambda(private val binding: SellelixBinding) : () -> Unit {

    override fun invoke() {
        binding.loadingDialog.hideLoading()
        binding.mViewModel?.reset2()
    }
}
