/*
 * Function object that passes each received Int to the view model's setIntensity.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment

class IntensityChangeHandler(private val fragment: AdjustFragment) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.viewModel.setIntensity(it)
    }
}
