/*
 * Starts the fragment's save job and then its uniform update job on the fragment's lifecycle
 * scope.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import app.imaging.getLifecycleScope

internal class LaunchUpdatesHandler(private val fragment: FenroVelFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        with(fragment)
        {
            getLifecycleScope().SaveFenroVelSuspendLambda(this)
            getLifecycleScope().UniformUpdate(this)
        }

    }
}
