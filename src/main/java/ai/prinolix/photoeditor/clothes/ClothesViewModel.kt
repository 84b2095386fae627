package ai.prinolix.photoeditor.clothes

import ai.prinolix.photoeditor.framework.api.services.SegmentationService
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.animation.LoaderState
import app.animation.NavigationEvent
import app.animation.TitledItem
import app.bitmap.source.ImageFactory
import app.clothes.ClothesBaseViewModel
import app.clothes.ClothesModelSupplier
import app.clothes.ClothesUIRepository
import app.clothes.FeatureRequestCoroutine
import app.clothes.PrintsSelection
import app.clothes.SelectedPrint
import app.clothes.SlideUpdateCoroutine
import app.clothes.TogglePrintMarkerJob
import app.clothes.UpdateSessionJob
import app.clothes.capabilityInitCoroutine
import app.clothes.di.ClothesComponentFactory
import app.clothes.showFeature
import app.editing.session.EditingResult
import app.editing.session.EditingSession
import app.editor.items.SelectionAdapter
import app.feature.effect.FeatureItem
import app.framework.utils.Event
import app.preferences.PurchasePreferences
import app.slider.SliderModel
import clothes.hints.ClothesHintsRepository
import com.velvenia.pictroEdit.R
import commands.ClothesConstructGraphCommand
import commands.InitBitmapCommand
import commands2.PlaceHolderCommand
import editor.render.ClothesState
import filter.state.UiState
import image.geometry.Dimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import render.RenderState
import result.ClothesResult
import result.ItemStatus
import taskbar.TaskbarState

/**
 * The clothes screen: finds the clothes in the session's photo through the inference service,
 * lets a print (or a custom image) be laid on them through the GL commands, adjusts them with the
 * option sliders, refines the mask with the draw/erase brush, and puts the result into the
 * session.
 */
class ClothesViewModel internal constructor(
    val editingSession: EditingSession,
    val repository: ClothesUIRepository,
    internal val stateArgsFactory: ClothesComponentFactory,
    internal val imageFactory: ImageFactory,
    internal val segmentationService: SegmentationService,
    internal val hintsRepository: ClothesHintsRepository,
    private val purchasePreferences: PurchasePreferences,
    internal val outputPath: String,
) : ClothesBaseViewModel(editingSession), RenderState, SelectionAdapter.SelectionListener {

    /** The bottom bar's title. */
    val feature = TitledItem(R.string.clothes, R.dimen.option_list_height)

    /** The option list (details, saturation, opacity, whites, fix, texture, custom). */
    val clothesList: LiveData<List<FeatureItem>> = repository.featureState.asLiveData()

    /** What is applied to the clothes. */
    val printsSelection = MutableLiveData(PrintsSelection())

    val taskbarState = MutableLiveData(TaskbarState(false, false, true, true, false, false))

    override fun getState(): LiveData<TaskbarState> = taskbarState

    val sliderModel = MutableLiveData<SliderModel>()
    var currentSliderValue: Int? = null

    /** The selected option's tag. */
    val featureKey = MutableLiveData<Event<String>>()
    val selectedFeature: LiveData<Event<String>>
        get() = featureKey

    /** A hint (string resource) for the selected option. */
    val featureIndexEvent = MutableLiveData<Event<Int>>()

    /** The sub-list (prints, custom sources, draw/erase) to show under the options. */
    val showSubFeatures = MutableLiveData<Event<String>>()

    val sliderUpdate = MutableLiveData<Event<Unit>>()
    val updateEvent = MutableLiveData<Event<Unit>>()

    /** The loader around the segmentation and custom images. */
    val stateEvent = MutableLiveData<Event<LoaderState>>()
    val loaderEvent: MutableLiveData<Event<LoaderState>>
        get() = stateEvent

    /** The custom image source to open. */
    val customSource = MutableLiveData<Event<CustomSourceType>>()

    /** A premium print was picked while unpaid: the origin to open premium with. */
    val premiumEvent = MutableLiveData<Event<String>>()

    /** The photo's size, for reading the result back from the GL view. */
    val result = MutableLiveData<Event<Dimensions>>()

    /** The result is in the session: leave the screen. */
    val closeEvent = MutableLiveData<Event<Unit>>()

    var tempOutputPath: String? = null
    private var photo: Bitmap? = null

    private val clothesState: ClothesState by lazy { ClothesModelSupplier()() }

    fun clothesState(): ClothesState = clothesState

    fun getCapabilities(): ClothesState = clothesState

    val sliderTracker = SliderTracker()

    /** Keeps the last slider position, the one the option's value restores from. */
    inner class SliderTracker {
        fun track(position: Int) {
            currentSliderValue = position
        }
    }

    val intensityController: ClothesViewModel
        get() = this

    fun setIntensity(value: Float) {
        currentSliderValue = value.toInt()
    }

    init {
        viewModelScope.launch {
            repository.actionChannel.collect { action ->
                if (action is UiState.FeatureState) onFeatureShown(action.featureItem)
            }
        }
        viewModelScope.launch {
            repository.getFeatureList("clothes")
            handleResult(editingSession.state)
        }
    }

    /** Starts the screen on the session's photo. */
    suspend fun handleResult(state: EditingResult) {
        if (state !is EditingResult.Bitmap2) return
        withContext(Dispatchers.Default) { loadImage(state.bitmap) }
    }

    /**
     * Shows the photo, finds the clothes mask through the inference service and builds the
     * clothes graph over it.
     */
    suspend fun loadImage(bitmap: Bitmap) {
        photo = bitmap
        val image = imageFactory.createImage(bitmap)
        InitBitmapCommand(clothesState, image).execute()
        PlaceHolderCommand(clothesState, image).execute()
        if (capabilityInitCoroutine(bitmap)) {
            val dims = clothesState.dimensions!!
            clothesState.bufferB = imageFactory.createImage(Bitmap.createBitmap(dims.width, dims.height, Bitmap.Config.ARGB_8888))
            clothesState.inputTextureA = dims
            ClothesConstructGraphCommand(clothesState).execute()
        }
        withContext(Dispatchers.Main) { updateToolbar(LoaderState()) }
    }

    override fun onItemSelected(item: FeatureItem) {
        viewModelScope.launch { repository.onFeatureSelected(item) }
    }

    private suspend fun onFeatureShown(item: FeatureItem) {
        val tag = item.effectElement.tag
        showFeature(item)
        if (tag == "texture" || tag == "custom" || tag == "fix") showSubFeatures.value = Event(tag)
        // The brush works on the mask only under "fix", whose toggle opens on Draw.
        if (tag == "fix") selectDraw() else reset()
    }

    /** A value slider moved (values 0..100, or -100..100 for details and whites). */
    fun onSliderValueChanged(value: Float) {
        viewModelScope.launch { SlideUpdateCoroutine(this@ClothesViewModel, value.toInt())() }
        repository.updateAppliedState(value)
    }

    /** Sampled rendering while a slider is dragged. */
    fun onValueSliderTouch(start: Boolean = false) {
        viewModelScope.launch {
            clothesState.graph?.setInSampledRendering(start)
            requestRender()
        }
    }

    fun refresh() {
        viewModelScope.launch { requestRender() }
    }

    fun selectDraw() = clearDrawing() // enabled, tray shown, Draw selected

    fun selectErase() = hideTray()

    fun openCustomSource(type: CustomSourceType) {
        customSource.value = Event(type)
    }

    /** A pick in the prints list. */
    fun processRequest(request: ClothesResult) = featureRequest(request)

    /** A pick in the prints list or an image from the custom image source. */
    fun featureRequest(request: ClothesResult) {
        if (request.source is ItemStatus.Locked) {
            premiumEvent.value = Event("clothes")
            return
        }
        viewModelScope.launch { FeatureRequestCoroutine(this@ClothesViewModel, request)() }
    }

    /** Lays the downloaded print on the clothes. */
    suspend fun applyFeature(feature: FeatureItem, source: ItemStatus.Downloaded) {
        val bitmap = withContext(Dispatchers.IO) { source.asset.loadBitmap() }
        if (bitmap == null) {
            errorEvent.postValue(Event(Exception("Unable to read ${source.path}")))
            return
        }
        applyBitmapSource(bitmap, feature, source)
    }

    /** Lays [bitmap] on the clothes as the print (or the custom image) and rebuilds the graph. */
    suspend fun applyBitmapSource(bitmap: Bitmap, feature: FeatureItem, source: ItemStatus) {
        clothesState.bufferB = imageFactory.createImage(bitmap)
        clothesState.inputTextureA = Dimensions(bitmap.width, bitmap.height)
        ClothesConstructGraphCommand(clothesState).execute()
        val print = SelectedPrint(feature, 50)
        val selection = printsSelection.value ?: PrintsSelection()
        printsSelection.postValue(
            if (source is ItemStatus.ImageSource) selection.copy(custom = print, clothesResult = null)
            else selection.copy(texture = print, clothesResult = null)
        )
        TogglePrintMarkerJob(this, true).execute()
        Log.d("ClothesViewModel", "applied ${feature.effectElement.name}")
    }

    override fun onDrawStarted(bitmap: Bitmap) = Unit

    /** The brush refined the mask: it is the clothes mask from now on. */
    override fun onDrawEnded(bitmap: Bitmap) {
        clothesState.bufferA = imageFactory.createImage(bitmap)
    }

    /** Accept: the fragment reads the result back from the GL view at the photo's size. */
    fun download() {
        val dims = photo?.let { Dimensions(it.width, it.height) } ?: return
        updateToolbar(LoaderState(isVisible = true, isBlockingClick = true))
        result.value = Event(dims)
    }

    override fun onDismiss() = download()

    /** Puts the rendered result into the editing session and closes the screen. */
    fun saveResult(bitmap: Bitmap) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { UpdateSessionJob(this@ClothesViewModel, bitmap).execute() }
            updateToolbar(LoaderState())
            closeEvent.value = Event(Unit)
        }
    }

    override fun onPrimaryClick(view: View) = Unit

    override fun onSecondaryClick(view: View) = Unit

    companion object {
        /** The inference model the clothes mask comes from. */
        const val SEGMENTATION_MODEL = 1
    }
}
