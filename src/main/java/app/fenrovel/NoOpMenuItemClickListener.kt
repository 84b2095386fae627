/*
 * Consumes every menu item click by returning true without running any action.
 */
package app.fenrovel

import android.view.MenuItem

class NoOpMenuItemClickListener : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean = true
}
