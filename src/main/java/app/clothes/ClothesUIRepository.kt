/*
 * Builds the clothes editor's feature list from loaded effect elements and tracks its selection
 * and applied flags. getFeatureList sorts elements into three groups by name, publishes the list
 * and auto-selects a texture item. onFeatureSelected moves the selection and emits a FeatureState
 * action. updateAppliedState uses that remembered selection to set applied flags from a slider
 * value or by texture group. Every change swaps in a whole new list.
 */
package app.clothes

import ai.prinolix.photoeditor.domain.models.EffectElement
import ai.prinolix.photoeditor.domain.models.SliderEffectElement
import android.util.Log
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.filter.alternate.AlternateAssetFilterListLoader
import app.filter.metadata.ResourceThumbMetadata
import app.filter.metadata.SliderResourceMetadata
import filter.state.LoadResult
import filter.state.UiState
import app.settings.SettingsCacheAdapter
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class ClothesUIRepository(
    private val resources: SettingsCacheAdapter,
    private val effectSource: AlternateAssetFilterListLoader
) {
    /**
     * Only ever replaced by a new list, never changed in place, so collectors of featureState see
     * each update.
     */
    private val _featureState: MutableStateFlow<List<FeatureItem>> = MutableStateFlow(emptyList())
    val featureState: StateFlow<List<FeatureItem>>
        get() = _featureState

    private val _optionState: MutableStateFlow<LoadResult> = MutableStateFlow(LoadResult.Initial)
    val optionState: StateFlow<LoadResult>
        get() = _optionState

    /**
     * No replay and one extra slot with DROP_OLDEST, so tryEmit never suspends or fails; a slow
     * collector gets only the newest pending action, and an action emitted with no collector is
     * lost.
     */
    private val _actionChannel: MutableSharedFlow<UiState> =
        MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    val actionChannel: SharedFlow<UiState>
        get() = _actionChannel

    /**
     * Set by onFeatureSelected and read by updateAppliedState, which does nothing while it is
     * null.
     */
    private var selectedFeature: FeatureItem? = null

    /**
     * The tag argument is only logged; the list always comes from effectSource.load(null) and
     * replaces any earlier list with its flags.
     */
    suspend fun getFeatureList(tag: String) {
        Log.d("ClothesUIRepository", "getFeatureList(tag: $tag)")
        val featuredData = ArrayList<FeatureItem>()

        // map is used only to fill featuredData. Names are matched ignoring case: fix becomes a
        // plain Option, texture and custom become stateful slider options in their own groups, and
        // any other name becomes a slider option in the clothesEffect group.
        effectSource.load(null).map {
            featuredData.add(
                if (it.name.equals(TAG_FIX, true)) {
                    // A fix element must be an EffectElement and every other element a
                    // SliderEffectElement, or these casts throw and no list is published.
                    it as EffectElement
                    FeatureItem(
                        type = EffectItemType.Option,
                        effectElement = FeatureEffect(
                            "clothesEffect",
                            it.tag,
                            resources.titleForKey(it.tag),
                            true,
                            ResourceThumbMetadata(
                                resources.iconForKey(
                                    it.thumbnail
                                )
                            )
                        ),
                        isSelected = false,
                        isApplied = false
                    )
                } else if (it.name.equals(TAG_TEXTURE, true)) {
                    it as SliderEffectElement
                    FeatureItem(
                        effectElement = FeatureEffect(
                            "clothesTexture",
                            it.tag,
                            resources.titleForKey(it.tag),
                            true,
                            SliderResourceMetadata(
                                it.maxValue,
                                it.minValue,
                                it.defaultValue,
                                resources.iconForKey(it.thumbnail)
                            )
                        ),
                        type = EffectItemType.StatefulOption
                    )
                } else if (it.name.equals(TAG_CUSTOM_TEXTURE, true)) {
                    it as SliderEffectElement
                    FeatureItem(
                        effectElement = FeatureEffect(
                            "clothesCustomTexture",
                            it.tag,
                            resources.titleForKey(it.tag),
                            true,
                            SliderResourceMetadata(
                                it.maxValue,
                                it.minValue,
                                it.defaultValue,
                                resources.iconForKey(it.thumbnail)
                            )
                        ),
                        type = EffectItemType.StatefulOption
                    )
                } else {
                    // Of all loaded items, only one named details starts out applied.
                    it as SliderEffectElement
                    FeatureItem(
                        type = EffectItemType.StatefulOption,
                        effectElement = FeatureEffect(
                            "clothesEffect",
                            it.tag,
                            resources.titleForKey(it.tag),
                            SliderResourceMetadata(
                                it.maxValue,
                                it.minValue,
                                it.defaultValue,
                                resources.iconForKey(it.thumbnail)
                            )
                        ),
                        isSelected = false,
                        isApplied = it.name.equals(TAG_DETAIL, true)
                    )
                }
            )
        }

        // The group strings passed above are the same values updateAppliedState compares with
        // parentTag, so renaming one means changing both.
        _featureState.value = featuredData
        // select the texture feature first, if there is one
        val textureToSelect = featuredData.firstOrNull {
            // Matches the item tag, not the name used for grouping; with no match nothing is
            // selected and selectedFeature keeps its earlier value.
            it.effectElement.tag.equals(
                "texture",
                true
            )
        }
        textureToSelect?.let {
            onFeatureSelected(
                it
            )
        }
    }

    /**
     * An item equal to the argument in parentTag, tag and name becomes selected, and every other
     * item in every group is cleared.
     */
    suspend fun onFeatureSelected(item: FeatureItem) {
        Log.d("ClothesUIRepository", "onFeatureSelected: item: $item")
        _featureState.value = _featureState.value.map {
            val isSameParent = it.effectElement.parentTag == item.effectElement.parentTag
            val isSelected = it.isSelected
            return@map if (
                isSameParent
                && it.effectElement.tag == item.effectElement.tag
                && it.effectElement.name == item.effectElement.name
                && isSelected
            )
                // Because map is inline, this return exits onFeatureSelected itself: re-selecting
                // an already selected item changes no state, keeps selectedFeature and emits
                // nothing. Example: with A selected, choosing B turns A off, turns B on and emits
                // once; choosing B again does nothing.
                return
            else if (
                isSameParent
                && it.effectElement.tag == item.effectElement.tag
                && it.effectElement.name == item.effectElement.name
                && !isSelected
            )
                it.copy(isSelected = true)
            else it.copy(isSelected = false)
        }
        Log.d("ClothesUIRepository", "delegateAction: ${item.effectElement.parentTag} -> ${item.effectElement.tag}")
        selectedFeature = item
        // Even when the item is missing from the list, so that every item was cleared above, it is
        // still remembered and emitted.
        _actionChannel.tryEmit(
            UiState.FeatureState(item)
        )
    }

    /**
     * p is the slider value; only clothesEffect slider items compare it with their default, and
     * the texture branches ignore it.
     */
    fun updateAppliedState(p: Float) {
        val feature = selectedFeature?.effectElement ?: return
        val metadata = feature.metadata
        val tag = feature.tag
        val name = feature.name
        // Slider metadata of clothes effect items is checked before the tag; texture and custom
        // items go to the tag branches.
        if (metadata is SliderResourceMetadata && feature.parentTag == "clothesEffect") {
            //is Slider
            Log.d("ClothesUIRepository", "updateAppliedState: ${metadata.sliderDefaultValue} $p")
            // Exact float comparison: with default 0.5, p = 0.7 marks the selected matching item
            // applied and p = 0.5 clears it; unselected items are left as they are.
            if (p != metadata.sliderDefaultValue) {
                _featureState.value = _featureState.value.map {
                    if (
                        it.effectElement.parentTag == "clothesEffect"
                        && it.effectElement.tag == tag
                        && it.effectElement.name == name
                        && it.isSelected
                    ) it.copy(isSelected = true, isApplied = true) else it
                }
            } else if (p == metadata.sliderDefaultValue) {
                _featureState.value = _featureState.value.map {
                    if (
                        it.effectElement.parentTag == "clothesEffect"
                        && it.effectElement.tag == tag
                        && it.effectElement.name == name
                        && it.isSelected
                    )
                        it.copy(
                            isSelected = true,
                            isApplied = false
                        )
                    else it
                }
            } else {
                Log.d("ClothesUIRepository", "updateAppliedState: slider NOT HERE!")
                return
            }
        } else if (tag.equals("texture", true)) {
            _featureState.value = _featureState.value.map {
                if (
                    it.effectElement.parentTag == "clothesTexture"
                    && it.effectElement.tag == tag
                    && it.effectElement.name == name
                    && it.isSelected
                )
                    // Applying a texture clears both flags on every custom texture item, so this
                    // path never leaves both groups applied.
                    it.copy(isSelected = true, isApplied = true)
                else if (it.effectElement.parentTag == "clothesCustomTexture")
                    it.copy(isSelected = false, isApplied = false)
                else it
            }
        } else if (tag.equals("custom", true)) {
            _featureState.value = _featureState.value.map {
                if (
                    it.effectElement.parentTag == "clothesCustomTexture"
                    && it.effectElement.tag == tag
                    && it.effectElement.name == name
                    && it.isSelected
                )
                    // Mirror of the texture branch: applying a custom texture clears every
                    // clothesTexture item.
                    it.copy(isSelected = true, isApplied = true)
                else if (it.effectElement.parentTag == "clothesTexture")
                    it.copy(isSelected = false, isApplied = false)
                else
                    it
            }

        }
    }

    /**
     * The texture and custom constants are matched against element names here and against UI event
     * content in the gesture listener, while the same words appear as literals compared with tags;
     * keep them in step.
     */
    companion object {
        const val TAG_DETAIL = "details"
        const val TAG_TEXTURE = "texture"
        const val TAG_CUSTOM_TEXTURE = "custom"
        const val TAG_FIX = "fix"
    }

}
