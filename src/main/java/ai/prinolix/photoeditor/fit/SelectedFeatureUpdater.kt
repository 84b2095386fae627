/*
 * Passes one selected option to the repository and, for every type whose name is not "scale", sets
 * the view model's loading state to false.
 */
package ai.prinolix.photoeditor.fit

import app.feature.effect.FeatureItem

internal class SelectedFeatureUpdater(
    private val model: FitViewModel,
    private val featureItem: FeatureItem
) {
    suspend fun run() {
        model.featureRepository.onFeatureSelected(featureItem)
        if (featureItem.type.name != "scale") {
            model.loadingState.value = false
        }
    }
}
