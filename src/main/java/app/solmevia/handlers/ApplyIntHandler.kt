/*
 * Forwards each integer it receives, unchanged, to the shared view model's slider value.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment

class ApplyIntHandler(
    private val fragment: SkyFragment
) : (Int) -> Unit {

    override fun invoke(it: Int) {
        fragment.sharedViewModel.postSliderValue(it)
    }
}
