/*
 * Turns a menu click into a save: runAction gets a PreviewLambda for this fragment, and the click
 * is always reported as handled.
 */
package app.sellelix.internal

import ai.prinolix.photoeditor.sellelix.ui.SellelixFragment
import android.view.MenuItem

internal class SellelixMenuClickListener(
    private val sellelixFragment: SellelixFragment
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        sellelixFragment.apply {
            runAction(PreviewLambda(this))
        }
        return true
    }
}
