/*
 * Handles the menu click by posting the text "object_remover" to the shared view model. It returns
 * true to mark the click as consumed.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import android.view.MenuItem

class ObjectRemoverMenuListener(
    private val fragment: RemoverFragment
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        fragment.sharedViewModel.postText("object_remover")
        return true
    }

}
