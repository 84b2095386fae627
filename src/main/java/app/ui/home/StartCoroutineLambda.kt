/*
 * Runs ShowPremiumAction through the fragment's click debouncer in its lifecycle scope each time
 * it is invoked, whatever the Unit argument.
 */
package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeFragment
import androidx.lifecycle.lifecycleScope

class StartCoroutineLambda(private val fragment: HomeFragment) : (Unit) -> Unit {
    override fun invoke(v: Unit) {
        ShowPremiumAction(fragment).run {
            fragment.clickDebouncer.launchDebounced({ this() }, fragment.lifecycleScope)
        }
    }
}
