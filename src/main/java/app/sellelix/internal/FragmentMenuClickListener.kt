/*
 * Handles a toolbar menu click by branching on the id fixed at construction, not on the clicked
 * item, and acting on the fragment it holds.
 */
package app.sellelix.internal

import ai.prinolix.photoeditor.sellelix.ui.SellelixFragment
import ai.prinolix.photoeditor.filter.FilterFragment
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.filter.LaunchToolbarSetupAction

internal class FragmentMenuClickListener(
    private val itemId: Int,
    private val fragment: Fragment
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The cast depends on itemId: 0 needs a SellelixFragment, any other value a
        // FilterFragment, or a ClassCastException is thrown.
        when (itemId) {
            0 -> {
                (fragment as SellelixFragment).apply {
                    sharedViewModel.value.postText("sellelix")
                }
            }
            else-> {
                (fragment as FilterFragment).apply {
                    // Gives the filter fragment a toolbar setup action built around that fragment.
                    processAction(LaunchToolbarSetupAction(this))
                }
            }
        }
        // Both branches return true, so the click is always reported as handled.
        return true
    }
}
