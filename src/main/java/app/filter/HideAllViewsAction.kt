/*
 * Hides the progress card and frame container, disables the filter bottom bar, makes the bottom
 * bar disappear, then tells the view model through onAllViewsHidden.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment

import androidx.core.view.isGone
import ads.helper.disappear

internal class HideAllViewsAction(
    private val fragment: FilterFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.binding?.progressCard?.root?.isGone = true
        fragment.binding?.frameContainer?.isGone = true
        fragment.binding?.filterBottomBar?.setEnabled(false)
        fragment.binding?.bottomBar?.disappear()
        fragment.viewModel.onAllViewsHidden()
    }
}
