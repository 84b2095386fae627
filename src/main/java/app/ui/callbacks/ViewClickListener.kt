/*
 * Handles clicks for two targets: kind 0 runs the main fragment's search, and any other kind hands
 * the view to a ClickHandler.
 */
package app.ui.callbacks

import ai.prinolix.custom.ui.main.CustomViewModel
import ai.prinolix.custom.ui.main.MainFragment
import android.view.View
import jm.ClickHandler

/** Click listener shared by the main fragment's search and a [ClickHandler]; [kind] selects the action. */
class ViewClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val mainFragment = target as MainFragment
                val query = mainFragment.binding?.searchEditText?.text?.toString()
                // A null or empty query is ignored. Otherwise the Search action is set before the
                // results are shown.
                if (query != null && query.length > 0) {
                    mainFragment.viewModel.action.value = CustomViewModel.Action.Search(query)
                    mainFragment.showSearchResults()
                }
            }
            else -> ClickHandler.handle(target as ClickHandler, view)
        }
    }
}
