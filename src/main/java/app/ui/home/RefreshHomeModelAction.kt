/*
 * Emits an editor-navigation click for the fragment's currently selected feature through the home
 * view model.
 */
package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeFragment

class RefreshHomeModelAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.homeViewModel.emitFeatureClick(
            GoToEditorAction(fragment.selectedFeature, false)
        )
    }
}
