/*
 * Handles a menu click by passing a save job to the fragment's runWithAd; that job launches
 * saveImageToGallery on the IO dispatcher in viewModelScope.
 */
package app.enhance.coroutines

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorFragment
import android.view.MenuItem
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EnhanceMenuClickListener(private val fragment: EnhanceEditorFragment) :
    MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.runWithAd {
            fragment.viewModel.viewModelScope.launch(Dispatchers.IO) {
                fragment.viewModel.saveImageToGallery()
            }
        }
        // Returning true marks the click as consumed.
        return true
    }
}
