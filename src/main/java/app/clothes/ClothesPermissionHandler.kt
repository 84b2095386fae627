/*
 * Ignores the event's payload; posts the "clothes" text to the editor's shared view model while
 * the device is online, and shows the no-connection dialog otherwise.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import app.dialog.error.showNoConnectionError
import app.framework.utils.Event
import app.network.isOnline

class ClothesPermissionHandler(
    private val fragment: ClothesFragment,
) : Function1<Event<*>, Unit> {
    override fun invoke(ev: Event<*>) {
        (if (fragment.requireContext().isOnline()) {
            fragment.editorSharedViewModel().postText(
                "clothes"
            )
        } else {
            fragment.activity?.let { activity ->
                fragment.errorDialogCreator.showNoConnectionError(activity)
            }
        })
    }
}
