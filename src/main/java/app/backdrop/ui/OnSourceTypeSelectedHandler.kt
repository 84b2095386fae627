/*
 * Handles a chosen custom source. When offline, it selects the source for "backdrop" at once. When
 * online, it requests permission first and then runs BackdropCustomSourceAction.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import app.network.NetworkUtils

internal class OnSourceTypeSelectedHandler(private val fragment: BackdropFragment) : (CustomSourceType) -> Unit {
    override fun invoke(type: CustomSourceType) {
        fragment.apply {
            // The offline branch skips the permission request entirely.
            if (NetworkUtils.isOnline(requireContext()).not()) {
                editorSession.selectCustomSource("backdrop", type)
            } else {
                requestPermissionThen(BackdropCustomSourceAction(this, type))
            }
        }
    }
}
