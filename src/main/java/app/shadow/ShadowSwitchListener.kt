/*
 * Turns the shadow switch into a preset ShadowUIState written to the fragment's ShadowViewModel:
 * on gives an enabled state with fixed nonzero values, off gives a disabled state with every value
 * zero.
 */
package app.shadow

import android.widget.CompoundButton

class ShadowSwitchListener(
    private val owner: ShadowFragment
): CompoundButton.OnCheckedChangeListener {
    /**
     * The button argument is ignored; only the checked flag picks the preset.
     */
    override fun onCheckedChanged(id: CompoundButton?, checked: Boolean) {
        if (checked) {
            owner.shadowViewModel.shadowState.value = ShadowUIState(
                true,
                100,
                100,
                75
            )
        } else {
            owner.shadowViewModel.shadowState.value = ShadowUIState(
                false,
                0,
                0,
                0
            )
        }
    }
}
