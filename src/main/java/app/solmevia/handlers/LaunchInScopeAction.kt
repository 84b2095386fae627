package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import app.utils.viewModelCoroutineScope
import dz.s0_2
import kotlinx.coroutines.launch

internal class LaunchInScopeAction(val fragment: SkyFragment): () -> Unit {
  override fun invoke() {
    // Returns at once without waiting. LaunchSurfaceBlock runs on the view model scope with s0_2.b
    // as its context.
    fragment.viewModel.viewModelCoroutineScope.launch(
      context = s0_2.b,
      block = LaunchSurfaceBlock(fragment.viewModel)
    )
  }
}
