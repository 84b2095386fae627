/*
 * Callable that only forwards to the fragment's finishEditing when invoked.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment

class FragmentDismissAction(private val fragment: SkyFragment) : () -> Unit {
    override fun invoke() {
        fragment.finishEditing()
    }
}
