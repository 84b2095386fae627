package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeFragment
import app.imaging.getLifecycleScope

class StartCoroutineLambda(private val fragment: HomeFragment) : (Unit) -> Unit {
    override fun invoke(v: Unit) {
        homeRefreshBlock(fragment).run {
            // The refresh block is not run directly; it goes through clickDebouncer in the
            // fragment's lifecycle scope.
            fragment.clickDebouncer.launch(this, fragment.getLifecycleScope())
        }
    }
}
