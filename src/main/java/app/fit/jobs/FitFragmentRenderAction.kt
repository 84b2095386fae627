/*
 * Invoking it calls refreshLayersManager on the wrapped fragment, nothing else.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment

class FitFragmentRenderAction(private val fragment: FitFragment) : () -> Unit {
    override operator fun invoke(): Unit = fragment.refreshLayersManager()
}
