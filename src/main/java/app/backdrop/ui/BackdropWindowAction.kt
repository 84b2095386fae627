/*
 * Wraps the fragment's window refresh as a no-argument callback.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment

class BackdropWindowAction(private val fragment: BackdropFragment) : () -> Unit {

    override fun invoke() {
        fragment.refreshWindow()
    }
}
