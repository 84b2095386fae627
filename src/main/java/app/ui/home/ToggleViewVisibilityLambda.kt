/*
 * Shows the loading animation and navigation container together for true and sets both to GONE for
 * false; a null binding skips both.
 */
package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeFragment
import android.view.View

class ToggleViewVisibilityLambda(private val fragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(o: Boolean) {
        (if (o) View.VISIBLE
        else View.GONE).also {
            fragment.binding?.loadingAnimation?.visibility = it
            fragment.binding?.navContainer?.visibility = it
        }
    }
}
