/*
 * Navigates to the background fragment with the tag as featureTag; when there is no nav host or
 * controller, nothing happens.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment

class FitNavigateAction(
    private val fragment: FitFragment,
    private val tag: String
) : () -> Unit {
    override operator fun invoke() {
        try {
            val directions = FitNavDirections.ActionToBgFragment(tag)
            fragment.navHostFragment?.navController?.navigate(directions)
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        }
    }
}
