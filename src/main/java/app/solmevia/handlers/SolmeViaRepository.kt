/*
 * Loads effect templates and maps them to FeatureItem lists held in state flows. A null name
 * builds the top-level list in featureListState and auto-selects its sky entry, while "sky" or
 * "tone" fills intensityListState with that category's options and stored slider position.
 * onFeatureSelected links both levels: it loads the chosen item's sub-list, re-marks the top-level
 * selection and emits a FeatureState event, using markSelected to move the selected flag without
 * mutating items.
 */
package app.solmevia.handlers

import ai.prinolix.photoeditor.domain.models.EffectElement
import ai.prinolix.photoeditor.domain.models.SliderEffectElement
import android.content.Context
import androidx.lifecycle.asLiveData
import app.editor.tools.ToolResourceProvider
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.filter.metadata.ResourceThumbMetadata
import app.filter.metadata.SliderResourceMetadata
import app.sky2.SecondaryFeatureListState
import asset.AssetTemplateLoader
import filter.state.LoadResult
import filter.state.UiState
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import mapper.ToneEffectMapper as EffectMapper
import sky.effects.SkyEffectMapper

/**
 * Loads the sky feature lists and maps them to [FeatureItem]s.
 */
class SolmeViaRepository(
    val context: Context,
    val featureSource: AssetTemplateLoader,
    val effectNameResolver: ToolResourceProvider,
    val producerMapper: SkyEffectMapper,
    val effectMapper: EffectMapper,
) {

    /**
     * One extra buffer slot with DROP_OLDEST means tryEmit never fails or suspends; an event sent
     * while no collector is attached is lost, and a slow collector sees only the newest.
     */
    val events = MutableSharedFlow<UiState>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventFlow = events

    init {
        MutableStateFlow(LoadResult.Initial)
    }

    /**
     * Slider positions keyed by the category name exactly as passed in; a missing key gives
     * position 0.
     */
    val intensityByKey = ConcurrentHashMap<String, Int>()
    /**
     * Last selection per category; when an entry exists, freshly loaded items are re-marked
     * against it.
     */
    val selectedByKey = LinkedHashMap<String, FeatureItem>()

    val featureListState = MutableStateFlow<List<FeatureItem>>(emptyList())
    val featureListStateAlias = featureListState

    val intensityListState = MutableStateFlow(SecondaryFeatureListState())
    init {
        intensityListState.asLiveData()
    }


    suspend fun getFeatureList(effectNameParam: String?) {
        // Branches on the lowercased name, so "Sky" reaches the sky branch, while any name other
        // than sky or tone does nothing because the when has no else.
        when (effectNameParam?.lowercase()) {
            "sky" -> {
                val intensity = intensityByKey[effectNameParam] ?: 0

                val loaded = featureSource.load(effectNameParam)
                val items = ArrayList<FeatureItem>()
                for (jsonElement in loaded) {
                    val producer = jsonElement
                    var mapped = producerMapper.buildEffectList(producer)
                    // Each template can expand into several items, so the saved selection is
                    // applied to each chunk before it is appended.
                    selectedByKey[effectNameParam]?.let { selected ->
                        mapped = markSelected(mapped, selected)
                    }
                    items.addAll(mapped)
                }
                intensityListState.value = SecondaryFeatureListState(
                    position = intensity,
                    featureList = items
                )
            }

            "tone" -> {
                // Get slider value
                val intensity = intensityByKey[effectNameParam] ?: 0

                // The default tone item goes first, so loaded options start at index 1; if the
                // templates map to three items, the list holds four.
                val restoreItem = FeatureItem.createDefault("tone")
                val loadedItems = featureSource.load(effectNameParam)
                val items = ArrayList<FeatureItem>()
                for (jsonElement in loadedItems) {
                    var mapped = effectMapper.buildEffectList(jsonElement)
                    selectedByKey[effectNameParam]?.let { selected ->
                        mapped = markSelected(mapped, selected)
                    }
                    items.addAll(mapped)
                }
                val finalEffects = ArrayList<FeatureItem>()
                finalEffects.add(restoreItem)
                finalEffects.addAll(items)

                intensityListState.value = SecondaryFeatureListState(
                    position = intensity,
                    featureList = finalEffects
                )
            }

            null -> {
                // 1. 加载效果模板
                val loadedItems = featureSource.load(null)
                val finalEffects = ArrayList<FeatureItem>()
                for (jsonElement in loadedItems) {
                    // Elements named "fix" are plain effects, all others are slider effects.
                    val item = if (jsonElement.name.equals("fix", ignoreCase = true)) {
                        // This branch relies on every fix-named element being an EffectElement;
                        // any other type makes this cast throw.
                        val element = jsonElement as EffectElement
                        val tag = element.tag
                        val label = effectNameResolver.getLabel(tag)
                        val thumb = ResourceThumbMetadata(
                            effectNameResolver.getIconRes(element.thumbnail)
                        )
                        val feature = FeatureEffect(
                            parentTag = "sky",
                            tag = tag,
                            name = label,
                            metadata = thumb
                        )
                        FeatureItem(EffectItemType.Option, feature)
                    } else {
                        // Likewise, every non-fix element must be a SliderEffectElement, whose
                        // max, min and default values feed the slider metadata.
                        val element = jsonElement as SliderEffectElement
                        val tag = element.tag
                        val label = effectNameResolver.getLabel(tag)
                        val thumb = SliderResourceMetadata(
                            element.maxValue,
                            element.minValue,
                            element.defaultValue,
                            effectNameResolver.getIconRes(element.thumbnail)
                        )
                        val feature = FeatureEffect(
                            parentTag = "backdropEffect",
                            tag = tag,
                            name = label,
                            metadata = thumb
                        )
                        FeatureItem(EffectItemType.Option, feature, false, false)
                    }
                    finalEffects.add(item)
                }
                // Published before the auto-selection below, so markSelected in onFeatureSelected
                // works on this new list.
                featureListState.value = finalEffects

                // Selects the first item tagged sky in any case; this re-enters getFeatureList
                // with that tag, which takes the sky branch, so the recursion stops after one
                // level. Without such an item nothing is selected.
                val selectedEffect = finalEffects.firstOrNull { feature ->
                    feature.effectElement.tag.equals("sky", ignoreCase = true)
                }
                if (selectedEffect != null) {
                    onFeatureSelected(selectedEffect)
                }
            }
        }
    }

    suspend fun onFeatureSelected(featureItem: FeatureItem) {
        // The sub-list loads first; the sky and tone branches never write featureListState, so the
        // marking below uses the current top-level list.
        getFeatureList(featureItem.effectElement.tag)
        featureListState.value = markSelected(featureListState.value, featureItem)
        events.tryEmit(UiState.FeatureState(featureItem))
    }

    /**
     * Builds a new list instead of changing items: for [A selected, B, C] with B chosen it returns
     * [A unselected, B selected, C]; if nothing matches, every flag ends up cleared, and every
     * item equal to the chosen element is marked.
     */
    fun markSelected(
        items: List<FeatureItem>,
        selected: FeatureItem
    ): ArrayList<FeatureItem> {
        val temp = ArrayList<FeatureItem>()
        for (item in items) {
            val updated = when {
                item.effectElement == selected.effectElement -> {
                    item.copy(isSelected = true)
                }
                item.isSelected -> {
                    item.copy(isSelected = false)
                }
                else -> {
                    item
                }
            }
            temp.add(updated)
        }
        return temp
    }
}
