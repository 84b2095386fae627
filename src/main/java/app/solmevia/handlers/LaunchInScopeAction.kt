/*
 * Starts RetrySegmentationEffect on the IO dispatcher in the view model's scope; invoke returns
 * without waiting for it.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LaunchInScopeAction(val fragment: SkyFragment): () -> Unit {
  override fun invoke() {
    fragment.viewModel.viewModelScope.launch(Dispatchers.IO) {
      RetrySegmentationEffect(fragment.viewModel)()
    }
  }
}
