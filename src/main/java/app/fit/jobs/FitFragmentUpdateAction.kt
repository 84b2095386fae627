/*
 * Zero-argument callback that forwards each call to the fragment's refreshLayersManager.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment

class FitFragmentUpdateAction(private val fragment: FitFragment) : () -> Unit {
    override operator fun invoke(): Unit = fragment.refreshLayersManager()
}
