/*
 * Invoking it passes a block that calls toolbarApplyRoutine for this fragment to j, on the scope
 * from getLifecycleScope.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import app.imaging.getLifecycleScope

class LaunchToolbarAction(
    private val fragment: FenroVelFragment
) : () -> Unit {

    override fun invoke() {
        getLifecycleScope(fragment).j {
            toolbarApplyRoutine(fragment)
        }
    }
}
