package app.home

import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment

/**
 * Restarts image picking on the fragment whenever its Unit input fires.
 */
class HomeContainerRefreshAction(val fragment: HomeContainerFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.pickImage()
    }
}
