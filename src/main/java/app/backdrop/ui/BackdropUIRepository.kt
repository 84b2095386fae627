/*
 * Turns loaded filter elements into a selectable feature list and tracks which entry is selected.
 * getFeatureList fills featureListAlias and then selects the first backdrop-tagged entry.
 * onFeatureSelected rebuilds the list with the new selection and sends the chosen item on
 * actionFlow. Both methods write the same list state, so a selection replaces the list that
 * getFeatureList set. statusFlow is kept here, but neither method writes to it.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.domain.models.EffectElement
import ai.prinolix.photoeditor.domain.models.SliderEffectElement
import android.util.Log
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.filter.metadata.ResourceThumbMetadata
import app.filter.metadata.SliderResourceMetadata
import app.filter.primary.AssetFilterListLoader
import filter.state.LoadResult
import filter.state.UiState
import app.resources.StringResolver
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Repository class to handle ui state and business logic by any feature.
 */
class BackdropUIRepository(
    private val mapper: StringResolver,
    private val dataSource: AssetFilterListLoader
) {
    /**
     * Backing property for [featureListAlias].
     */
    private val featureListFlow =
        MutableStateFlow<List<FeatureItem>>(emptyList<FeatureItem>())
    /**
     * Exposes the mutable flow itself, not a read-only view, so callers can also assign its value.
     */
    val featureListAlias = featureListFlow

    /**
     * Backing property for [actionFlow].
     */
    private val actionChannel =
        MutableSharedFlow<UiState.FeatureState>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * One extra buffer slot with DROP_OLDEST means tryEmit never suspends. If a collector falls
     * behind, the older pending action is dropped and the newest is kept.
     */
    val actionFlow = actionChannel

    /**
     * Starts as LoadResult.Initial and is only read or written outside this class.
     */
    val statusFlow =
        MutableStateFlow<LoadResult>(LoadResult.Initial)

    /**
     * Loads all options into [featureListAlias] and selects the first backdrop option, if any.
     */
    suspend fun getFeatureList(tag: String) {
        Log.d(TAG, "getFeatureList(tag: $tag)")
        // Every call builds a new list and later replaces the flow's whole value, so earlier items
        // are not kept.
        val featureList = mutableListOf<FeatureItem>()
        // Each loaded element is mapped by name. Names that contain "fix" in any case, such as
        // "AutoFix", become toggle options. All other names become slider options.
        val chunk = dataSource.load(null).let {
            buildList {
                it.mapTo(this) {
                    if (it.name.contains("fix", ignoreCase = true)) {
                        (it as EffectElement).let {
                            FeatureEffect(
                                parentTag = "backdropEffect",
                                tag = it.tag,
                                name = mapper.getLabel(it.tag),
                                enabled = true,
                                metadata = ResourceThumbMetadata(
                                    mapper.getIconResId(
                                        it.thumbnail
                                    )
                                )
                            ).let { FeatureItem(EffectItemType.Option, it, false, false) }
                        }
                    } else {
                        Log.d("BackdropDataMapper", "mapForConsumer: ${it.name}")
                        (it as SliderEffectElement).let {
                            // Unlike the toggle branch, enabled is not set here. The slider
                            // metadata carries max, min and default values in that order.
                            FeatureEffect(
                                parentTag = "backdropEffect",
                                tag = it.tag,
                                name = mapper.getLabel(it.tag),
                                metadata = SliderResourceMetadata(
                                    it.maxValue,
                                    it.minValue,
                                    it.defaultValue,
                                    mapper.getIconResId(it.thumbnail)
                                )
                            ).let { FeatureItem(EffectItemType.Option, it, false, false) }
                        }
                    }
                }
            }
        }
        featureList += chunk
        // The list is published before any selection is made, so collectors first see every item
        // unselected.
        featureListAlias.value = featureList
        // Picks the first item whose tag contains "backdrop" in any case, such as "BackdropBlur".
        // If none matches, nothing is selected and nothing is emitted.
        featureList.firstOrNull {
            it.effectElement.tag.contains(
                other = "backdrop",
                ignoreCase = true
            )
        }?.let { onFeatureSelected(it) }
    }

    /**
     * Toggles the selection of [item] in the list and emits it as an action.
     */
    suspend fun onFeatureSelected(item: FeatureItem) {
        Log.d(TAG, "onFeatureSelected: item: $item")
        // Recomputes isSelected for every item: only the item whose parentTag, tag and name match
        // becomes selected, and all others are cleared.
        featureListAlias.apply {
            value = buildList {
                value.mapTo(this) {
                    // Check if selected
                    when (it.effectElement.parentTag == item.effectElement.parentTag &&
                            it.isSelected &&
                            it.effectElement.let { elem ->
                                elem.tag == item.effectElement.tag &&
                                        elem.name == item.effectElement.name
                            }) {
                        // A non-local return that exits onFeatureSelected itself. Picking an item
                        // that is already selected leaves the list unchanged and emits nothing.
                        true -> return
                        else -> it.copy(
                            isSelected = it.effectElement.let { elem ->
                                elem.parentTag == item.effectElement.parentTag &&
                                        elem.tag == item.effectElement.tag &&
                                        elem.name == item.effectElement.name &&
                                        it.isSelected.not()
                            }
                        )
                    }
                }
            }
        }
        Log.d(
            TAG,
            "delegateAction: ${item.effectElement.parentTag} -> ${item.effectElement.tag}"
        )
        // Sent only after the list has been updated, so a collector that reads featureListAlias
        // sees the new selection.
        actionFlow.tryEmit(UiState.FeatureState(item))
    }

    companion object {
        private const val TAG: String = "BackdropUIRepository"
    }
}
