/*
 * Navigates the fragment's nav host to the close-feature destination with the tag; a missing nav
 * host means nothing happens, and illegal-state or illegal-argument navigation errors are only
 * printed.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment

/**
 * Action that navigates with the given tag, ignoring navigation errors.
 */
internal class NavigateToTagAction(
    private val fragment: FitFragment,
    private val tag: String
) : () -> Unit {

    override fun invoke() {
        with(fragment.navHostFragment ?: return) {
            try {
                // The qualified this is needed because with() rebinds this to the nav host.
                navController.navigate(FitNavDirections.ActionToCloseFeature(this@NavigateToTagAction.tag))
            } catch (exception: IllegalStateException) {
                exception.printStackTrace()
            } catch (exception: IllegalArgumentException) {
                exception.printStackTrace()
            }
        }
    }
}
