/*
 * Forwards every integer it is invoked with, unchanged, to the shared view model through
 * postSliderValue.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment

class IntValueHandler(
    private val fragment: FenroVelFragment
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        fragment.sharedViewModel.postSliderValue(value)
    }
}
