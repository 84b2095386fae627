/*
 * Consumes every menu item click: both branches of the type switch return true and do nothing
 * else.
 */
package app.backdrop.ui

import android.view.MenuItem

class ToolbarMenuClickListener(private val type: Int) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (type) {
            0 -> {
                true
            }

            else -> {
                true
            }
        }
    }
}
