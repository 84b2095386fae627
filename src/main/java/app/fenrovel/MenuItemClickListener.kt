/*
 * Handles a click on any menu item by running a launch toolbar action on the fragment.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import android.view.MenuItem

class MenuItemClickListener(private val fragment: FenroVelFragment) :
    MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.runToolbarAction(LaunchToolbarAction(fragment))
        // Returning true marks the click as consumed.
        return true
    }
}
