/*
 * Drives the crop screen. It builds the crop option list from the crop config and turns user
 * actions (ratio picks, flips, the rotation wheel, close, tool tabs) into one-shot Event LiveData
 * for the screen. It also keeps rotate, scale and flip flags, from which it publishes CropState
 * and CropChanges. Handlers that assign LiveData.value must run on the main thread; work done off
 * it uses postValue. Several public LiveData are aliases of one private field, so one event
 * reaches every alias.
 */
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
import app.editing.session.EditingSession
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
import state.CropChanges
import state.CropState
import app.animation.NavigationEvent
import app.crop.collectCropState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * FlagSource is implemented by delegation to progressDelegate, so those members read and change
 * that object's state, not this class's.
 */
class CropViewModel(
    val editingSession: EditingSession,
    private val effectsRepository: CropConfigLoader,
    private val effectMapper: EffectMapper,
    cropAssets: CropAssets,
    private val remoteConfig: RemoteConfigManager,
    progressDelegate: LoadingEventSourceImpl
) : ViewModel(), CropEffectAdapter.SelectionListener, FlagSource by progressDelegate {

    /**
     * Set to false by the first onToolSelected call, which therefore never posts loadEvent.
     */
    private var isFirstLoad = true


    /**
     * refreshState copies isModified into this; publishState reports it as rotateApplied.
     */
    var isRotated = false
    /**
     * Set by the first ratio pick and not reset anywhere in this class; publishState reports it as
     * cropApplied.
     */
    var isScaled = false
    /**
     * Each flip flag toggles per tap, and flipApplied is their OR: two vertical taps with no
     * horizontal one bring flipApplied back to false.
     */
    var isFlippedVertically = false
    var isFlippedHorizontally = false
    private val cropEventInternal = MutableLiveData<Event<NavigationEvent>>()
    /**
     * cropEvent and cropAction read the same field, which carries ShowWarningDialog from
     * onCloseClicked and ForceNavigateBack from onSessionEmpty.
     */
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

    /**
     * Null until loadFeatureItems posts the list; updateFeatureSelection keeps it null if called
     * before then.
     */
    val featureItems = MutableLiveData<List<EvdaLinItem>?>()

    private val noopEventInternal = MutableLiveData<Any?>()


    private val loadEventInternal = MutableLiveData<Event<Unit>>()
    /**
     * Posted by onToolSelected; showInterstitialAd exposes this same field.
     */
    val loadEvent: LiveData<Event<Unit>> = loadEventInternal

    private val stateEventInternal = MutableLiveData<Event<CropState>>()
    val stateEvent: LiveData<Event<CropState>> = stateEventInternal


    val selectionDebouncer = DebouncedRunner(200)


    init {
        // Separate coroutines let option loading and crop-state collection run independently; both
        // end when viewModelScope is cancelled as the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            loadFeatureItems()
        }
        viewModelScope.launch(Dispatchers.IO) {
            collectCropState(this@CropViewModel)
        }

    }


    /**
     * Builds the flat list the adapter shows: Free Crop first and preselected, then for each
     * config category a StartItem header followed by its entries, the last typed EndItem and the
     * rest MiddleItem. Example: a category with three ratios yields StartItem, MiddleItem,
     * MiddleItem, EndItem.
     */
    private suspend fun loadFeatureItems() {
        val featureItems = arrayListOf<EvdaLinItem>()
        val freeCrop = EvdaLinItem(
            type = EvdaLinType.FreeCrop,
            effectElement = EvdaLinEffect(
                "Free Crop",
                "Free Crop",
                Gradient("646464", "646464"),
                R.drawable.ic_free_selected,
                FreeCropMetadata(Gradient("24C6DC", "24C6DC"))
            ),
            isSelected = true
        )
        featureItems.add(freeCrop)

        val items = effectsRepository.load(null)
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
                    // A category with one entry gets a lone EndItem; a category with no entries
                    // adds only its StartItem.
                    item.items.lastIndex -> EvdaLinType.EndItem
                    else -> EvdaLinType.MiddleItem
                }
                // An entry without an asset gets a default Ratio(), so onFeatureSelected always
                // finds a ratio in its CropMetadata.
                EvdaLinEffect(
                    tag = item.tag,
                    name = remoteItems.name,
                    thumb = EffectMapper.toColorInt(remoteItems.thumb),
                    metadata = CropMetadata(
                        remoteItems.isPremium,
                        ratio = remoteItems.asset ?: Ratio()
                    ),
                    color = item.background
                ).also {
                    effectItems.add(EvdaLinItem(type = type, effectElement = it, false))
                }
            }

            //add to featured list
            featureItems.addAll(effectItems)
        }

        // postValue because this runs on the IO dispatcher; the list appears only once every
        // category is built.
        this.featureItems.postValue(featureItems)
    }


    /**
     * Derives CropState from the flags and posts it both as stateEvent and as CropChanges.
     * postValue lets it be called from any thread, and several posts made before the main thread
     * runs deliver only the last.
     */
    private fun publishState() {

        //todo figure out data for isModified
        val cropState = CropState(cropApplied = isScaled, rotateApplied = isRotated, flipApplied = isFlippedHorizontally || isFlippedVertically)
        Log.d("CropViewModel", "stateUpdate: ")
        stateEventInternal.postValue(Event(cropState))
        // CropChanges receives its values positionally in the order crop, flip, rotate.
        cropChanges.postValue(Event(CropChanges(cropState.cropApplied, cropState.flipApplied, cropState.rotateApplied)))
    }

    /**
     * Selects each row whose effectElement equals the chosen one and deselects rows that were
     * selected; unchanged rows keep their instances. It assigns value, so call it on the main
     * thread.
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


    /**
     * Free Crop only selects its row and sends true on freestyleToggle. Ratio entries send their
     * ratio to aspectRatio, set isScaled, select the row and publish state. StartItem headers
     * reach the else branch and change nothing.
     */
    override fun onFeatureSelected(featureItem: EvdaLinItem) {
        when (featureItem.type) {

            EvdaLinType.FreeCrop -> {
                proToastEventInternal.value = Event(true)
                updateFeatureSelection(featureItem)


            }

            EvdaLinType.MiddleItem, EvdaLinType.EndItem -> {

                // The cast holds because loadFeatureItems gives every MiddleItem and EndItem
                // CropMetadata.
                val metadata = featureItem.effectElement.metadata as CropMetadata

                selectedRatioInternal.value = Event(metadata.ratio)

                isScaled = true

                updateFeatureSelection(featureItem)
                publishState()
            }
            else -> Log.d("CropViewModel", "onRationSelected: forbidden block")
        }

    }


    // Events the crop screen (UCropFragment) observes, each backed by one of the fields above.
    val cropAction: LiveData<Event<NavigationEvent>> get() = cropEventInternal
    val saveInitialBitmap: LiveData<Event<Bitmap>> get() = bitmapEventInternal
    val rotationSlider: LiveData<Event<Float>> get() = rotationEventInternal
    /**
     * Backed by saveEnabledEventInternal; onRotationEnd sends true here.
     */
    val angleState: LiveData<Event<Boolean>> get() = saveEnabledEventInternal
    val cancelPending: LiveData<Event<Boolean>> get() = cancelEventInternal
    val aspectRatio: LiveData<Event<Ratio>> get() = selectedRatioInternal
    val freestyleToggle: LiveData<Event<Boolean>> get() = proToastEventInternal
    val showInterstitialAd: LiveData<Event<Unit>> get() = loadEventInternal
    val cropChanges = MutableLiveData<Event<CropChanges>>()
    val selectedIndex = MutableLiveData<Event<Int>>()

    /** Rotation steps (the rotate-90 icon): the view turns by the event's degrees. */
    val rotateEvent: MutableLiveData<Event<Float>> get() = zoomEventInternal
    /**
     * scale and rotateEvent read the same zoomEventInternal field, so one event reaches observers
     * of either.
     */
    val scale: LiveData<Event<Float>> get() = rotateEvent

    /** Straightening back to 0 degrees (the rotate tab's reset). */
    val resetEvent: MutableLiveData<Event<Boolean>> get() = flipEventInternal
    val rotateBack: LiveData<Event<Boolean>> get() = resetEvent

    /** Mirrors the image left to right; the crop screen observes it as exitCrop. */
    val flipHorizontallyEvent: MutableLiveData<Event<Unit>> get() = navigateEventInternal
    val exitCrop: LiveData<Event<Unit>> get() = flipHorizontallyEvent

    /** Mirrors the image top to bottom; the crop screen observes it as reset. */
    val flipVerticallyEvent: MutableLiveData<Event<Unit>> get() = dismissEventInternal
    val reset: LiveData<Event<Unit>> get() = flipVerticallyEvent

    /** The straighten angle as text ("12.3°") for the rotate tab's label. */
    val rotationAngleText: MutableLiveData<Event<String>> get() = messageEventInternal
    /**
     * Shares messageEventInternal with rotationAngleText, so angle text set there is also
     * delivered as mutableToastEvent.
     */
    val mutableToastEvent: LiveData<Event<String>> get() = messageEventInternal

    /** Whether the image is turned from where it started. */
    var isModified = false

    /**
     * Toggles before publishing so the published flipApplied includes this tap; assigns value, so
     * main thread only.
     */
    fun onVertical() {
        isFlippedVertically = !isFlippedVertically
        flipVerticallyEvent.value = Event(Unit)
        publishState()
    }

    fun onHorizontal() {
        isFlippedHorizontally = !isFlippedHorizontally
        flipHorizontallyEvent.value = Event(Unit)
        publishState()
    }

    fun onTransformChanged() = refreshState()

    /**
     * Both onTransformChanged and onRotationEnd end here: isRotated takes isModified, then the
     * state is republished.
     */
    fun refreshState() {
        isRotated = isModified
        publishState()
    }

    /** The wheel starts turning: pending re-fits of the image are dropped. */
    fun onRotationStart() {
        cancelEventInternal.value = Event(true)
    }

    /** The wheel turned by delta (its scroll distance). */
    fun onRotationChange(delta: Float) {
        // Any wheel movement sets isModified, even one that nets to zero, and this class never
        // clears it, so later refreshState calls keep reporting rotateApplied.
        isModified = true
        rotationEventInternal.value = Event(delta)
    }

    /** The wheel stopped: the image is fitted to the crop frame again. */
    fun onRotationEnd() {
        // Sends true on angleState, then refreshes state so isRotated picks up isModified.
        saveEnabledEventInternal.value = Event(true)
        onTransformChanged()
    }

    /** Close: the screen asks before dropping edits (CropActionHandler). */
    fun onCloseClicked() {
        cropEventInternal.value = Event(NavigationEvent.ShowWarningDialog)
    }

    /** A tool tab was chosen; past the first, an interstitial may show if the config says so. */
    fun onToolSelected() {
        // Example: the first call only sets isFirstLoad to false; a second call posts loadEvent if
        // isCategorySelectionAdEnabled is true, otherwise nothing.
        if (!isFirstLoad && remoteConfig.isCategorySelectionAdEnabled) {
            loadEventInternal.postValue(Event(Unit))
        }
        isFirstLoad = false
    }

    /** The session image to crop: the screen saves it to a file and loads it into the view. */
    fun onSessionImage(bitmap: Bitmap) {
        bitmapEventInternal.value = Event(bitmap)
    }

    /** The session has no image: the screen leaves at once. */
    fun onSessionEmpty() {
        cropEventInternal.value = Event(NavigationEvent.ForceNavigateBack)
    }

    /**
     * Publishes the current flags, all false unless handlers ran before it.
     */
    fun finishInitialization() = publishState()

    /** The processing panel is done: observers of liveState leave the screen. */
    fun onDummyAdFinished() = reset2()

    companion object

}
