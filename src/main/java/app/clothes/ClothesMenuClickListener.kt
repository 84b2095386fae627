/*
 * Handles a toolbar menu click by running a ToolbarLaunchAction for the fragment, and always
 * reports the click as consumed.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import android.view.MenuItem

class ClothesMenuClickListener(
    private val fragment: ClothesFragment,
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(p0: MenuItem?): Boolean {

        fragment.runAction(ToolbarLaunchAction(fragment))
        return true
    }
}
