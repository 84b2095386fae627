package app.home

import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

class SwitchCheckedListener(
    val fragment: HomeContainerFragment,
    val switchView: SwitchCompat
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Acts only when the switch turns on, opening the picker and then switching it back off.
     */
    override fun onCheckedChanged(view: CompoundButton, checked: Boolean) {
        if (!checked) return
        fragment.pickImage()
        // Resetting the switch calls this listener again with false, which returns at the first
        // check.
        switchView.isChecked = false
    }
}
