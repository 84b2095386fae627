/*
 * Wraps the fragment's backdrop reload as a no-argument callback.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment

internal class ReloadBackdropAction(
    private val fragment: BackdropFragment
) : () -> Unit {

    override fun invoke() {
        fragment.reloadBackdrop()
    }

}
