package app.clothes

import android.view.MenuItem

/**
 * NoOpMenuItemListener
 *
 * No operation Menu Item click listener.
 *
 */
class NoOpMenuItemListener : MenuItem.OnMenuItemClickListener {
    /**
     * Returning true consumes the click, so no other menu handling runs.
     */
    override fun onMenuItemClick(p0: MenuItem?) = true
}
