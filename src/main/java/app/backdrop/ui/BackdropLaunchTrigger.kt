/*
 * On a Unit event, asks the fragment for permission and passes BackdropLaunchAction as its
 * onPermissionGranted callback.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment

internal class BackdropLaunchTrigger(private val fragment: BackdropFragment) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        fragment.apply {
            requestPermissionThen(onPermissionGranted = BackdropLaunchAction(this))
        }
    }
}
