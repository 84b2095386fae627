/*
 * When the fragment still has a context, starts GoogleManagerSetupCoroutine on the main thread in
 * the fragment's lifecycle scope, which is cancelled when that lifecycle ends.
 */
package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartGoogleSetupLambda(private val fragment: HomeFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.context?.let {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                GoogleManagerSetupCoroutine(fragment)
            }
        }
    }
}
