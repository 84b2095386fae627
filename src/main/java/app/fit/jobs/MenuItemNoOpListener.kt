/*
 * Consumes menu clicks by returning true without doing anything else.
 */
package app.fit.jobs

import android.view.MenuItem

class MenuItemNoOpListener : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return true
    }
}
