/*
 * Runs SaveSkyCoroutine in the fragment's lifecycle scope and holds it back while the fragment is
 * not resumed.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.lifecycleScope

class LaunchInScopeAction2(private val fragment: SkyFragment): () -> Unit {

    override fun invoke() {
        fragment.lifecycleScope.launchWhenResumed {
            SaveSkyCoroutine(fragment).run()
        }
    }
}
