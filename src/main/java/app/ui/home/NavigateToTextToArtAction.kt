/*
 * A callback with no arguments that reports the Text To Art feature as selected to the fragment's
 * home view model.
 */
package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeFragment

class NavigateToTextToArtAction(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        fragment.homeViewModel.emitSelectedFeature("Text To Art")
    }
}
