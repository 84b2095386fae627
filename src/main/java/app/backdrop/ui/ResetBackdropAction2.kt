/*
 * Holds one fragment and calls its reset on every invocation, taking no arguments.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment

/**
 * Lambda: resets the backdrop fragment.
 */
class ResetBackdropAction2(
    private val fragment: BackdropFragment
) : () -> Unit {
    override fun invoke() {
        fragment.reset()
    }
}
