/*
 * Handles menu item clicks.
 */
package app.filter

import android.view.MenuItem

internal class MenuItemClickListener : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning true consumes every click without acting on it.
        return true
    }
}
