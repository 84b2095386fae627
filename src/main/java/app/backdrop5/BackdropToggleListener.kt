/*
 * Turns checks in the shadow toggle group into the same tagged UI states that
 * BackdropShadowFragment sends when it is shown.
 */
package app.backdrop5

import com.google.android.material.button.MaterialButtonToggleGroup
import com.velvenia.pictroEdit.R
import filter.state.UiState

class BackdropToggleListener(private val fragment: BackdropShadowFragment) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        // Unchecks are ignored, so switching from Color to Opacity sends one action, for Opacity
        // only.
        if (isChecked) {
            when(checkedId) {
                R.id.btnBackdropColor -> fragment.viewModel.handleUIAction2(UiState.TaggedState("shadowColor"))
                R.id.btnBackdropOpacity -> fragment.viewModel.handleUIAction2(UiState.TaggedState("shadowOpacity"))
                R.id.btnBackdropSoftness -> fragment.viewModel.handleUIAction2(UiState.TaggedState("shadowSoftness"))
            }
        }
    }
}
