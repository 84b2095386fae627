/*
 * Empty action bound to the editor home fragment; calling it has no effect.
 */
package app.home

import ai.prinolix.photoeditor.home.simplehome.EditorHomeFragment

class EditorHomeNoOpAction(val fragment: EditorHomeFragment) : () -> Unit {
    // Intentionally does nothing.
    override fun invoke() {
    }
}
