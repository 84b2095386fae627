/*
 * Callable that clears the result display: it hides the loading layout and overlay when the
 * binding exists, then calls the view model's hide.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.core.view.isVisible
import ads.helper.hideLoading

class ClearResultsAction(private val fragment: SkyFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding?.loadingLayout?.hideLoading()
        fragment.binding?.overlayView?.isVisible = false
        fragment.viewModel.hide()
    }
}
