/*
 * Forwards a slider intensity to the shared view model as an Int; toInt truncates, so 0.9 posts 0.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment

internal class IntensityChangedHandler(
    private val fragment: FilterFragment,
) : Function1<Number, Unit> {

    override fun invoke(p1: Number) {
        // Post the slider value change.
        fragment.sharedViewModel.postSliderValue(p1.toInt())
    }
}
