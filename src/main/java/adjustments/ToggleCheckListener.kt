/*
 * Sends toggle-group check events to the draw or erase mode of the fragment's view model.
 */
package adjustments

import com.google.android.material.button.MaterialButtonToggleGroup
import com.velvenia.pictroEdit.R

class ToggleCheckListener(private val fragment: AdjustmentsFragment) : MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        // Uncheck events are ignored, so only the newly checked button matters. The let blocks
        // skip the call once the fragment's binding has been cleared.
        if (isChecked) {
            when (checkedId) {
                R.id.btnDraw -> {
                    fragment.binding?.firstButton?.rootView?.let { fragment.viewModel.selectDraw() }
                }
                R.id.btnErase -> {
                    fragment.binding?.secondButton?.rootView?.let { fragment.viewModel.selectErase() }
                }
            }
        }
    }
}
