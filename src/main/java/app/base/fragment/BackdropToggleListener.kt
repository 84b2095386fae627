/*
 * Turns checks in the stroke panel's toggle group into the matching TaggedState tag for the
 * fragment's view model; unknown button ids send nothing.
 */
package app.base.fragment

import com.google.android.material.button.MaterialButtonToggleGroup
import com.velvenia.pictroEdit.R
import filter.state.UiState.TaggedState

class BackdropToggleListener(private val fragment: BackdropStrokeFragment) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(
        group: MaterialButtonToggleGroup,
        checkedId: Int,
        isChecked: Boolean
    ) {
        // On a switch the group reports the old button unchecked and the new one checked; only the
        // check sends a tag.
        if (isChecked) {
            if (checkedId == R.id.btnBackdropColor) {
                fragment.viewModel.handleUIAction2(TaggedState("strokeColor"))
            } else {
                if (checkedId == R.id.btnBackdropSize) {
                    fragment.viewModel.handleUIAction2(TaggedState("strokeSize"))
                } else {
                    if (checkedId == R.id.btnBackdropGlow) {
                        fragment.viewModel.handleUIAction2(TaggedState("strokeGlow"))
                    }
                }
            }
        }
    }
}
