package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment

/**
 * Lambda: resets the backdrop fragment.
 */
class RefreshBackdropAction(private val fragment: BackdropFragment) : () -> Unit {
    /**
     * Takes no arguments, and every call resets without checking fragment state.
     */
    override fun invoke() {
        fragment.reset()
    }
}
