/*
 * Hides the options panel and view, disables the toolbar and hides the slider loading, each only
 * when host and that part exist. viewModel.hideTray runs even when host is null.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.view.View
import app.helper.hideLoading

internal class HideBackdropPanelsAction(private val fragment: BackdropFragment) : () -> Unit {
    override fun invoke() {
        fragment.host?.let {
            it.optionsBinding?.root?.visibility = View.GONE
            it.optionsView?.visibility = View.GONE
            it.toolbarBinding?.isEnabled = false
            it.sliderBinding?.let { binding -> hideLoading(binding) }
        }
        fragment.viewModel.hideTray()
    }
}
