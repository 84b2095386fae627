/*
 * Handles a menu click for the adjust or the enhance screen, chosen by menuAction. Code 0
 * dismisses through the adjust fragment's view model, and any other value posts "enhance" through
 * the enhance fragment's shared view model.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import ai.prinolix.photoeditor.editor.ui.EnhanceEditorFragment
import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import android.view.MenuItem
import androidx.fragment.app.Fragment

class AdjustEnhanceMenuListener(val menuAction: Int,val target: Fragment): MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuAction) {
            0 -> {
                (target as AdjustFragment).viewModel.onDismiss()
        }
            else -> {
                val companion = EnhanceEditorFragment.Companion
                ((target as EnhanceEditorFragment).sharedViewModel.value as EditorSharedViewModel).postText("enhance")
            }
        }
        // Both branches report the click as handled.
        return true
    }
}
