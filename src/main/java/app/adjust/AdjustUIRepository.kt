/*
 * Builds the two-level list of adjust features the UI shows from slider assets loaded by
 * SliderAssetLoader. getFeatureList loads the assets and maps each SliderEffectElementList to an
 * AdjustUiModel and each of its items to a SubAdjustUiModel. It then publishes the finished list
 * through featureListFlow. _progressFlow and eventFlow are held for callers, and getFeatureList
 * writes to neither of them.
 */
package app.adjust

import ai.prinolix.photoeditor.domain.models.SliderEffectElement
import ai.prinolix.photoeditor.domain.models.SliderEffectElementList
import app.adjust2.AdjustUiModel
import app.adjust2.SubAdjustUiModel
import app.assets.SliderAssetLoader
import app.imaging.getThumbnailResId
import filter.state.LoadResult
import java.util.UUID
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AdjustUIRepository(
    val dataSource: SliderAssetLoader
) {

    /**
     * Starts empty, so collectors see an empty list until getFeatureList has finished.
     */
    val _featureListFlow = MutableStateFlow<List<AdjustUiModel>>(emptyList())
    val featureListFlow: StateFlow<List<AdjustUiModel>> = _featureListFlow

    val _progressFlow = MutableStateFlow<LoadResult>(LoadResult.Initial)

    /**
     * There is no replay and one extra buffer slot. An event emitted before the previous one is
     * collected drops the older event instead of suspending the emitter.
     */
    val eventFlow = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    suspend fun getFeatureList() {
        // The list is built in full and then assigned once, so collectors never see a half-built
        // list. The load result is cast unchecked, so an element of another type fails only when
        // the loop below reaches it.
        _featureListFlow.value = dataSource
            .load(null).let {
                @Suppress("UNCHECKED_CAST")
                it as List<SliderEffectElementList>
                val featureList = arrayListOf<AdjustUiModel>()
                it.forEach { feature: SliderEffectElementList ->
                    val featureId = UUID.randomUUID().mostSignificantBits
                    val featureName = feature.name
                    val featureIconResId = feature.thumbnail.getThumbnailResId()
                    val featureImagePath = feature.tag
                    val featureEffectList =
                        arrayListOf<SubAdjustUiModel>().apply {
                            // Sub-features keep the order of the feature's items.
                            feature.items.forEach { subFeature: SliderEffectElement ->
                                val subFeatureId = UUID.randomUUID().mostSignificantBits
                                val subFeatureName = subFeature.name
                                val subFeatureIconResId = subFeature.thumbnail.getThumbnailResId()
                                val subFeatureImagePath = subFeature.tag
                                // A null centerSplitSlider is treated as a plain slider.
                                val centerSplitSlider = subFeature.centerSplitSlider ?: false
                                // defaultValue is truncated to Int. The same value fills both
                                // slider fields below, e.g. 12.8 gives 12 and 12.
                                val sliderInitial = subFeature.defaultValue.toInt()
                                val sliderInitial2 = subFeature.defaultValue.toInt()
                                add(
                                    SubAdjustUiModel(
                                        subFeatureId,
                                        subFeatureName,
                                        subFeatureIconResId,
                                        subFeatureImagePath,
                                        false,
                                        false,
                                        sliderInitial,
                                        sliderInitial2,
                                        centerSplitSlider
                                    )
                                )
                            }
                        }
                    // Features keep the loaded order, and both boolean flags start false, as they
                    // do for sub-features.
                    featureList.add(
                        AdjustUiModel(
                            featureId,
                            featureName,
                            featureIconResId,
                            featureImagePath,
                            false,
                            false,
                            featureEffectList
                        )
                    )
                }
                featureList
            }
        return
    }

    companion object
}
