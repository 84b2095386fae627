/*
 * Takes a selected item id and hands it to the view model's selectFeatureItem, launched on the IO
 * dispatcher in viewModelScope so the caller never waits.
 */
package app.enhance.coroutines

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EnhanceItemSelectedAction(private val fragment: EnhanceEditorFragment) : (Long) -> Unit {
    override fun invoke(id: Long) {
        fragment.viewModel.viewModelScope.launch(Dispatchers.IO) {
            fragment.viewModel.selectFeatureItem(id)
        }
    }
}
