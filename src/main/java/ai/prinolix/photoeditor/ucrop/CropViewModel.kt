package ai.prinolix.photoeditor.ucrop

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ai.prinolix.photoeditor.domain.models.Gradient
import ai.prinolix.photoeditor.ucrop.model.Ratio
import assets.CropAssets
import category.CategoryMetadata
import app.crop2.CropConfigLoader
import mapper.EffectMapper
import session.EditingSession
import app.flow2.FlagSource
import app.framework.utils.DebouncedRunner
import app.framework.utils.Event
import app.flow2.LoadingEventSourceImpl
import app.config.RemoteConfigManager
import com.velvenia.pictroEdit.R
import evdalin.EvdaLinEffect
import evdalin.EvdaLinItem
import evdalin.EvdaLinType
import evdalin.CropMetadata
import evdalin.FreeCropMetadata
import state.CropState
import app.animation.NavigationEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Backs the crop screen. It builds the list of crop features and turns adapter selections into
 * ratio and state events. Progress flags come from the delegate.
 */
class CropViewModel(
    private val editingSession: EditingSession,
    private val effectsRepository: CropConfigLoader,
    private val effectMapper: EffectMapper,
    cropAssets: CropAssets,
    private val remoteConfig: RemoteConfigManager,
    progressDelegate: LoadingEventSourceImpl
) : ViewModel(), CropEffectAdapter.SelectionListener, FlagSource by progressDelegate {

    private var isFirstLoad = true


    var isRotated = false
    var isScaled = false
    var isFlippedVertically = false
    var isFlippedHorizontally = false
    private val cropEventInternal = MutableLiveData<Event<NavigationEvent>>()
    val cropEvent: LiveData<Event<NavigationEvent>> = cropEventInternal

    private val saveEnabledEventInternal = MutableLiveData<Event<Boolean>>()

    private val cancelEventInternal = MutableLiveData<Event<Boolean>>()

    private val zoomEventInternal = MutableLiveData<Event<Float>>()

    private val rotationEventInternal = MutableLiveData<Event<Float>>()

    private val flipEventInternal = MutableLiveData<Event<Boolean>>()

    private val selectedRatioInternal = MutableLiveData<Event<Ratio>>()

    private val proToastEventInternal = MutableLiveData<Event<Boolean>>()

    private val navigateEventInternal = MutableLiveData<Event<Unit>>()

    private val dismissEventInternal = MutableLiveData<Event<Unit>>()

    private val messageEventInternal = MutableLiveData<Event<String>>()

    private val bitmapEventInternal = MutableLiveData<Event<Bitmap>>()

    val featureItems = MutableLiveData<List<EvdaLinItem>?>()

    private val noopEventInternal = MutableLiveData<Any?>()


    private val loadEventInternal = MutableLiveData<Event<Unit>>()
    val loadEvent: LiveData<Event<Unit>> = loadEventInternal

    private val stateEventInternal = MutableLiveData<Event<CropState>>()
    val stateEvent: LiveData<Event<CropState>> = stateEventInternal


    private val selectionDebouncer = DebouncedRunner(200)


    init {
        // Loading runs on IO, so its result reaches the LiveData through postValue rather than
        // value.
        viewModelScope.launch(Dispatchers.IO) {
            loadFeatureItems()
        }

    }


    private suspend fun loadFeatureItems() {
        val featureItems = arrayListOf<EvdaLinItem>()
        // Free crop always leads the list and starts selected. Every other item is created
        // unselected.
        val freeCrop = EvdaLinItem(
            type = EvdaLinType.FreeCrop,
            effectElement = EvdaLinEffect(
                "Free Crop",
                "Free Crop",
                Gradient("646464", "646464"),
                R.drawable.ic_free_selected,
                FreeCropMetadata(asset = Gradient(topColor = "24C6DC", bottomColor = "24C6DC"))
            ),
            isSelected = true
        )
        featureItems.add(freeCrop)

        // Each category becomes one StartItem followed by its ratios. The last ratio is an EndItem
        // and the rest are MiddleItems, so three ratios give Start, Middle, Middle, End.
        val items = effectsRepository.readCropConfig(null)
        items.forEach { item ->
            val effectItems = mutableListOf<EvdaLinItem>()

            //add category item
            EvdaLinEffect(
                tag = item.tag,
                name = item.name,
                color = item.background,
                thumb = EffectMapper.toColorInt(item.thumb),
                metadata = CategoryMetadata()
            ).also {
                effectItems.add(
                    EvdaLinItem(
                        type = EvdaLinType.StartItem,
                        effectElement = it,
                        false
                    )
                )
            }

            //add effects list
            item.items.forEachIndexed { index, remoteItems ->
                val type = when (index) {
                    // A category with a single ratio gets only an EndItem after its StartItem. An
                    // empty category yields the StartItem alone.
                    item.items.lastIndex -> EvdaLinType.EndItem
                    else -> EvdaLinType.MiddleItem
                }
                EvdaLinEffect(
                    tag = item.tag,
                    name = remoteItems.name,
                    thumb = EffectMapper.toColorInt(remoteItems.thumb),
                    metadata = CropMetadata(
                        remoteItems.isPremium,
                        ratio = remoteItems.ratio ?: Ratio()
                    ),
                    color = item.background
                ).also {
                    effectItems.add(EvdaLinItem(type = type, effectElement = it, false))
                }
            }

            //add to featured list
            featureItems.addAll(effectItems)
        }

        // Posted once, after every category is added, so observers never see a partial list.
        this.featureItems.postValue(featureItems)
    }


    private fun publishState() {

        //todo figure out data for isModified
        val cropState = CropState(isModified = isRotated || isScaled, isFlippedHorizontally = isFlippedHorizontally, isFlippedVertically = isFlippedVertically)
        Log.d("CropViewModel", "stateUpdate: ")
        // With postValue, several calls before the main thread runs deliver only the last state.
        stateEventInternal.postValue(Event(cropState))
    }

    /**
     * Matching uses effectElement equality. Every item equal to the chosen one is marked selected
     * and any other selected item is cleared. Untouched items keep their instance. This writes
     * value directly, so it must run on the main thread. A list that has not loaded yet stays
     * null.
     */
    private fun updateFeatureSelection(item: EvdaLinItem) {
        featureItems.value = featureItems.value?.map {
            when {
                it.effectElement == item.effectElement -> it.copy(isSelected = true)
                it.isSelected -> it.copy(isSelected = false)
                else -> it
            }
        }
    }


    override fun onFeatureSelected(featureItem: EvdaLinItem) {
        when (featureItem.type) {

            EvdaLinType.FreeCrop -> {
                proToastEventInternal.value = Event(true)
                updateFeatureSelection(featureItem)


            }

            EvdaLinType.MiddleItem, EvdaLinType.EndItem -> {

                // The cast holds because only Middle and End items are built with CropMetadata.
                val metadata = featureItem.effectElement.metadata as CropMetadata

                selectedRatioInternal.value = Event(metadata.ratio)

                isFlippedHorizontally = true

                updateFeatureSelection(featureItem)
                publishState()
            }
            else -> Log.d("CropViewModel", "onRationSelected: forbidden block")
        }

    }


    companion object

}
