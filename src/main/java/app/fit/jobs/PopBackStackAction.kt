/*
 * Navigates the nav host to the background destination with the given tag. It does nothing without
 * a nav host, and navigation exceptions are printed instead of thrown.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment

/** Navigate to the feature screen for the given tag. */
internal class PopBackStackAction(private val fragment: FitFragment, private val tag: String) : () -> Unit {

    override fun invoke() {
        try {
            fragment.navHostFragment?.navController?.navigate(FitNavDirections.ActionToBgFragment(tag))
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
