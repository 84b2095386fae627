/*
 * Empty action bound to the home container fragment; calling it has no effect.
 */
package app.home

import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment

class HomeContainerNoOpAction(val fragment: HomeContainerFragment) : () -> Unit {
    // Intentionally does nothing.
    override fun invoke() {
    }
}
