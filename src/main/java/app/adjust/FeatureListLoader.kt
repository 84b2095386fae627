/*
 * Suspends while the view model's backdrop repository loads its feature list; any returned value
 * is ignored.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustViewModel

suspend fun FeatureListLoader(viewModel: AdjustViewModel) {
    viewModel.backdropRepository.getFeatureList()
}
