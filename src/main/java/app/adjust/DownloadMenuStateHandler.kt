/*
 * Applies a toolbar menu state to the adjust screen's toolbar on each call. The download item's
 * enabled flag follows saveEnable, and the non-premium item is hidden. Both items get click
 * listeners: download dismisses through the view model, and the non-premium item posts
 * "adjustment" to the editor view model.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.adjust2.ToolbarMenuState
import app.databinding.AdjustLayoutBinding
import app.functions.UnaryFunction
import com.velvenia.pictroEdit.R

class DownloadMenuStateHandler(val fragment: AdjustFragment) : (Any?) -> Unit {
    override fun invoke(menuItemState: Any?) {
        val isEnabled = (menuItemState as ToolbarMenuState).saveEnable
        val binding: AdjustLayoutBinding? = fragment.binding
        // A null binding, toolbar or menu item skips that part silently.
        if (binding != null) {
            val toolbar: Toolbar? = binding.toolbar
            if (toolbar != null) {
                val downloadMenuItem: MenuItem? =
                    toolbar.getMenu().findItem(R.id.action_sub_feature_download)
                if (downloadMenuItem != null) {
                    downloadMenuItem.isEnabled = isEnabled
                    // The listener is set again on every state update and replaces the previous
                    // one.
                    downloadMenuItem.setOnMenuItemClickListener {
                        fragment.viewModel.onDismiss()
                        true
                    }
                }
                val prevOptionMenuItem: MenuItem? =
                    toolbar.getMenu().findItem(R.id.action_non_premium)
                if (prevOptionMenuItem != null) {
                    // This item is hidden on every update whatever the state, so its listener acts
                    // only if other code makes it visible.
                    prevOptionMenuItem.isVisible = false
                    prevOptionMenuItem.setOnMenuItemClickListener {
                        fragment.getEditorViewModel().postText("adjustment")
                        true
                    }
                }
            }
        }
    }
}
