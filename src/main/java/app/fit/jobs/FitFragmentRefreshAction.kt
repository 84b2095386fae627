/*
 * Callable wrapper that refreshes the fragment's layers manager when invoked.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment

class FitFragmentRefreshAction(private val fragment: FitFragment) : () -> Unit {
    override operator fun invoke(): Unit = fragment.refreshLayersManager()
}
