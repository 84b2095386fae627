/*
 * Callable that hides the overlay, disables the action bar and hides the loading layout, skipping
 * any that are null, then calls the view model's reset2.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.core.view.isVisible
import ads.helper.hideLoading

class HideResultsAction(private val fragment: SkyFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding?.overlayView?.isVisible = false
        fragment.binding?.actionBar?.setEnabled(false)
        fragment.binding?.loadingLayout?.hideLoading()
        fragment.viewModel.reset2()
    }
}
