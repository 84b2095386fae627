/*
 * Looks up a hint resource by key and posts it, wrapped in an Event, to progressState. If no
 * resource is found, nothing is posted.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyViewModel
import app.framework.utils.Event

internal class ShowHintContinuation(val viewModel: SkyViewModel, val hintKey: String) {
  
  suspend operator fun invoke() {
    viewModel.toolkit.getHintResource(hintKey)
      ?.let { resource ->
        viewModel.progressState.postValue(Event(resource))
      }
  }
}
