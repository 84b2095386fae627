/*
 * Hides and disables the same host panels as HideBackdropPanelsAction, skipping any that are null,
 * but then resets the view model instead of hiding the tray.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import android.view.View
import app.helper.hideLoading

internal class HideBackdropPanelsReset(private val fragment: BackdropFragment) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            host?.let {
                it.optionsBinding?.root?.visibility = View.GONE
                it.optionsView?.visibility = View.GONE
                it.toolbarBinding?.isEnabled = false
                it.sliderBinding?.let { binding -> hideLoading(binding) }
            }
            // Runs even when host is null, so the reset does not depend on the views being
            // present.
            viewModel.reset()
        }
    }
}
