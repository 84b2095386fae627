package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeFragment
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import app.framework.utils.Event

class SwitchCheckedListener(
    private val fragment: HomeFragment,
    private val toggle: SwitchCompat
) : CompoundButton.OnCheckedChangeListener {

    /**
     * The switch acts as a button: turning it on emits galleryOpenEvent and the switch is reset to
     * off.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (!isChecked) return
        fragment.homeViewModel.galleryOpenEvent.setValue(Event(Unit))
        toggle.isChecked = false
    }
}
