/*
 * Hides the frame container and bottom bar, then calls onViewsHidden; the progress card and filter
 * bottom bar stay untouched.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment

import androidx.core.view.isGone
import ads.helper.disappear

internal class HideViewsAction(
    private val fragment: FilterFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.binding?.frameContainer?.isGone = true
        fragment.binding?.bottomBar?.disappear()
        fragment.viewModel.onViewsHidden()
    }
}
