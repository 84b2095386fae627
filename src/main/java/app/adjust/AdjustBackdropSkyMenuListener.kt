/*
 * Handles a menu click by choosing one of three actions from menuAction and casting target to the
 * fragment type that action needs. Code 0 posts "adjustment" through the adjust fragment's editor
 * view model. Code 1 launches a lifecycle action on the backdrop fragment, and any other code
 * launches a sky action.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import ai.prinolix.photoeditor.backdrop.BackdropFragment
import ai.prinolix.solmevia.ui.SkyFragment
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.backdrop.ui.LaunchOnLifecycleAction
import app.solmevia.handlers.SkyFragmentLaunchAction

class AdjustBackdropSkyMenuListener(val menuAction: Int, val target: Fragment) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Each cast throws ClassCastException when target is not the fragment type that its code
        // expects.
        when (menuAction) {
            0 -> {
                (target as AdjustFragment).getEditorViewModel().postText("adjustment")
            }
            1 ->{
                (target as BackdropFragment).launchAction(LaunchOnLifecycleAction(target))
            }
            else -> {
                (target as SkyFragment).launchAction(SkyFragmentLaunchAction(target))
            }
        }
        // Every code reports the click as handled.
        return true
    }
}
