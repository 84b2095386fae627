/*
 * Shows or hides the loading animation and nav container together.
 */
package app.home

import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment
import android.view.View

class ToggleViewsVisibilityAction(val fragment: HomeContainerFragment) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        val visibility = if (b) {
            View.VISIBLE
        } else {
            // GONE also takes the views out of the layout.
            View.GONE
        }
        // With a null binding, both lines do nothing.
        fragment.binding?.loadingAnimation?.visibility = visibility
        fragment.binding?.navContainer?.visibility = visibility
    }
}
