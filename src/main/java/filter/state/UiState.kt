package filter.state

import app.feature.effect.FeatureItem
import app.command.ValueSink

/**
 * Represents different types of UI states for filter-related components.
 */
sealed class UiState {
    /**
     * Represents a state containing a list of nested states.
     *
     * @property items The nested states.
     */
    class ItemsState(val items: List<UiState>) : UiState()

    /**
     * Leaf states hold a single value and no nested states, unlike ItemsState.
     */
    class TaggedState(val tag: String) : UiState()

    class AssetState(val asset: ValueSink) : UiState()

    class FeatureState(val featureItem: FeatureItem) : UiState()
}
