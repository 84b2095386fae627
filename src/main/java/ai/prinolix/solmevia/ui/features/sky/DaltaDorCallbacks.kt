package ai.prinolix.solmevia.ui.features.sky

import app.feature.effect.FeatureItem
import app.framework.utils.Event

/** Once a sky is downloaded and requested, the list shows it as the selected sky. */
internal suspend fun skyCallback(feature: FeatureItem, viewModel: DaltaDorViewModel) = with(viewModel) {
    featureList.postValue(Event(getSelectionList("sky").markSelected(feature, isSelected = true)))
}

/** Once a tone is downloaded and requested, the list shows it as the selected tone. */
internal suspend fun toneCallback(feature: FeatureItem, viewModel: DaltaDorViewModel) = with(viewModel) {
    featureList.postValue(Event(getSelectionList("tone").markSelected(feature, isSelected = true)))
}
