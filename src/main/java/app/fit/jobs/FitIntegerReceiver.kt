/*
 * Forwards each integer it receives to postSliderValue on the fragment's shared view model.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment

class FitIntegerReceiver(private val fragment: FitFragment) : (Int) -> Unit {
    override operator fun invoke(it: Int) {
        fragment.sharedViewModelLazy.value.postSliderValue(it)
    }
}
