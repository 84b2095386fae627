/*
 * Sends the enhance tab selection through the fragment's clickDebouncer, scoped to its lifecycle.
 */
package app.home

import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment
import androidx.lifecycle.lifecycleScope

class TaskObserverAction(val fragment: HomeContainerFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.clickDebouncer.launchDebounced({ fragment.selectEnhanceTab() }, fragment.lifecycleScope)
    }
}
