package base

import ai.prinolix.solmevia.ui.features.adjustment.AdjustmentsFragment
import com.google.android.material.button.MaterialButtonToggleGroup
import com.velvenia.pictroEdit.R

/** The draw and erase buttons of the sky's "fix" panel pick the mask tool of the sky screen. */
class ButtonCheckedListener(private val fragment: AdjustmentsFragment) : MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (!isChecked) return
        when (checkedId) {
            R.id.btnDraw -> fragment.viewModel.showTray()
            R.id.btnErase -> fragment.viewModel.hideTray()
        }
    }
}
