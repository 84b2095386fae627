/*
 * Asks the fit view model's processor to fetch the item at the given position.
 */
package framework.base

import ai.prinolix.photoeditor.fit.FitViewModel

class OnSlideAction(
  private val viewModel: BaseViewModel,
  private val position: Int,
) {
  suspend fun run() {
    (viewModel as FitViewModel).fitProcessor?.itemFetcher()?.fetchItem(position)
  }
}
