/*
 * Drives an overlay-blending editor screen. The session's bitmap enters through handleImageResult,
 * where initCapability saves a copy of it and builds the overlay graph on the lazily created
 * pipeline. Each overlay command in the file targets that same pipeline. A list tap goes through
 * onItemSelected to the repository. applyBlendedOverlay then blends the chosen asset and posts the
 * new UI state, and the slider adjusts the same overlay. revertChanges can only restore an image
 * once initCapability has stored tempFilePath.
 */
package ai.prinolix.photoeditor.fenrovel

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import assisted.AssistedCapabilityFactory
import editor.canvas.CanvasView
import commands2.PlaceHolderCommand
import commands2.SetResourceCommand
import graphics.util.toImageSize
import image.geometry.Dimensions
import com.velvenia.pictroEdit.R
import app.framework.utils.BitmapLoader
import app.framework.utils.BitmapScaler
import app.framework.utils.submit
import app.dravevel.placeholder.RenderMode
import app.render2.OverlayOpacityCommand
import com.google.android.material.slider.Slider
import app.framework.utils.load
import app.framework.utils.Event
import app.framework.utils.LatestJobRunner
import editor.drawerase.DrawEraseState
import app.feature.effect.FeatureItem
import app.flow2.LoadingEventSourceImpl as DefaultFlagSource
import app.flow2.FlagSource
import app.solvetix.FenroVelHintHelper
import app.bitmap.source.ImageFactory
import app.animation.TitledItem
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.fenrovel.AttachSurfaceGestures
import app.fenrovel.FenroVelBaseViewModel
import app.fenrovel.FenroVelViewModelCollector
import app.pridelia.FenroVelUIRepository
import app.lighting.FxMetadata
import app.filter.metadata.LockableMetadata
import app.render2.OverlayConstructGraphCommand
import app.render2.OverlayUpdateCommand
import app.render2.RenderLayer
import app.preferences.PurchasePreferences
import app.config.RemoteConfigManager
import app.editor.items.SelectionAdapter
import app.editing.session.EditingResult
import app.editing.session.EditingSession
import taskbar.TaskbarState

/**
 * Receives list taps as a SelectionAdapter.SelectionListener and forwards every FlagSource call to
 * delegate, which onCancel resets through reset2.
 */
class FenroVelViewModel(
    val editingSession: EditingSession,
    val featureRepository: FenroVelUIRepository,
    val purchasePreferences: PurchasePreferences,
    val imageSource: FenroVelHintHelper,
    val capabilityId: Int,
    val assistedCapabilityFactory: AssistedCapabilityFactory,
    val bitmapConverter: ImageFactory,
    private val remoteConfig: RemoteConfigManager,
    val filesDir: String,
    private val delegate: DefaultFlagSource
) : FenroVelBaseViewModel(editingSession), SelectionAdapter.SelectionListener,
    FlagSource by delegate {
    companion object

    val listConfig = TitledItem(R.string.fenrovel, R.dimen.labeled_list_height)


    /**
     * Stays null until initCapability runs, so revertChanges does nothing before then. Each
     * initCapability call writes a new UUID-named file and replaces this path.
     */
    var tempFilePath: String? = null
    private val _closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>> = _closeEvent

    private val _selectedIndex = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int> = _selectedIndex

    private val _featureItems = MutableLiveData<List<FeatureItem>>()
    val featureItems: LiveData<List<FeatureItem>> = _featureItems

    private val _resultBitmap = MutableLiveData<Event<Bitmap>>()
    val resultBitmap: LiveData<Event<Bitmap>> = _resultBitmap

    private val _messageRes = MutableLiveData<Event<Int>>()
    val messageRes: LiveData<Event<Int>> = _messageRes

    private val _overlayType = MutableLiveData<Event<RenderLayer>>()
    val overlayType: LiveData<Event<RenderLayer>> = _overlayType


    /**
     * Compare and slider start disabled; applyBlendedOverlay posts a state with both enabled once
     * an overlay is in place.
     */
    private val _uiState = MutableLiveData(
        TaskbarState(compareEnabled = false, compareAvailable = true, sliderEnabled = false)
    )
    val uiState: LiveData<TaskbarState> = _uiState

    val toolbarState: MutableLiveData<DrawEraseState> = MutableLiveData(DrawEraseState())

    /**
     * Built with 150L; onItemSelected submits each selection through it in viewModelScope.
     */
    val debouncer: LatestJobRunner = LatestJobRunner(150L)

    private val _saveUri = MutableLiveData<Event<Uri>>()
    val saveUri: LiveData<Event<Uri>> = _saveUri

    /**
     * Created on first access with this ViewModel passed to the factory. getCollector and
     * canvasView return this same instance.
     */
    val pipeline by lazy { assistedCapabilityFactory.create(this) }
    /**
     * Set at the end of initCapability from the image size and capabilityId.
     */
    var lut: Dimensions? = null

    /**
     * Launched in viewModelScope with this ViewModel as its target, so the collector is cancelled
     * when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            FenroVelViewModelCollector(this, this@FenroVelViewModel).start()
        }
    }

    override fun onItemSelected(featureItem: FeatureItem) {
        // Taps are dropped unless the session currently holds a bitmap, so nothing is selected
        // before an image has arrived.
        if (editingSession.state !is EditingResult.Bitmap2) return
        debouncer.submit({
            withContext(Dispatchers.IO) {
                featureRepository.selectFeature(featureItem)
            }
        }, viewModelScope)
    }

    // These run off the main thread (the request and session collectors), hence postValue.
    suspend fun applyBlendedOverlay(selected: FxMetadata.FenroVelMetadata) {
        try {
            // A null bitmap returns early, before any command runs or any state is posted.
            val bitmap = selected.assetPath.loadBitmap() ?: return

            // The string "multiply" maps to mode 2 and every other blend name maps to 1; for
            // example, "screen" gives 1.
            val cmd = OverlayUpdateCommand(
                pipeline, bitmapConverter.createImage(bitmap),
                if (selected._blendMode == "multiply") 2 else 1
            )
            cmd.execute()
            // Opacity comes from the metadata's intensity, the same number that is posted as the
            // selected index below.
            OverlayOpacityCommand(pipeline, selected.intensity).execute()
            _drawEraseState.postValue(DrawEraseState(enabled = true))
            _uiState.postValue(TaskbarState(compareEnabled = true, compareAvailable = true, sliderEnabled = true))
            _selectedIndex.postValue(selected.intensity)
            _overlayType.postValue(Event(RenderLayer.OVERLAY))

            // The ad event is posted only when the remote flag is set, and only after the overlay
            // and UI state have been updated.
            if (remoteConfig.isThumbSelectionAdEnabled) {
                _adEvent.postValue(Event("fenrovelThumbSelection"))
            }
        } catch (e: Exception) {
            // Any exception from loading or from the commands is printed and not rethrown.
            e.printStackTrace()
        }
    }

    suspend fun handleImageResult(result: EditingResult) {
        Log.d("FenroVelViewModel", "handleImageResult: $result")
        when (result) {
            is EditingResult.Bitmap2 -> {
                val bitmap = result.bitmap
                // initCapability finishes writing the copy and building the graph before observers
                // receive the bitmap.
                initCapability(bitmap)
                _resultBitmap.postValue(Event(bitmap))
            }

            is EditingResult.Saved -> {}
            is EditingResult.Idle -> withContext(Dispatchers.Main) { }
            else -> { withContext(Dispatchers.Main) { } }
        }
    }

    fun getCollector(): CanvasView {
        return pipeline
    }

    /**
     * Runs on Dispatchers.Default. The result is true only when the selected item's metadata is
     * LockableMetadata and is locked; with no selected item, or any other metadata, the result is
     * false.
     */
    override suspend fun isConfirmed(): Boolean = withContext(Dispatchers.Default) {
        featureRepository.featureItems.value
            .firstOrNull { it.isSelected }?.let {
                val metadata = it.effectElement.metadata
                metadata is LockableMetadata && metadata.isLocked
            } ?: false
    }

    override fun onSecondaryClick(view: View) {
        Log.d("FenroVelViewModel", "onRedoClick")
    }

    fun onTitleClick(view: View) {
        TODO("Not yet implemented")
    }

    fun onCancel() {
        delegate.reset2()
    }

    fun resetFeatures() {
        featureRepository.reset()
    }



    suspend fun applyTransparentOverlay() {
        // Builds a 1x1 bitmap from one zero pixel (offset 0, stride 1). An ARGB_8888 value of 0
        // has zero alpha, so this overlay draws nothing.
        val bitmap = Bitmap.createBitmap(intArrayOf(0), 0, 1, 1, 1, Bitmap.Config.ARGB_8888)
        // Mode 1 is the same value applyBlendedOverlay uses for non-multiply blends.
        OverlayUpdateCommand(capability = getCollector(), resource = bitmapConverter.createImage(bitmap), 1).execute()
        _overlayType.postValue(Event(RenderLayer.NONE))
    }

    suspend fun initCapability(bitmap: Bitmap) {
        val image = bitmapConverter.createImage(bitmap)

        // The copies go in a "clothes" folder under filesDir; mkdir creates only this last
        // directory level.
        val filePathString = "$filesDir${File.separator}clothes"
        val file = File(filePathString)

        try {
            if (!file.exists()) file.mkdir()
        } catch (e: IOException) {
        }
        // Keep a copy of the source image so revertChanges can restore it.
        val filePath =
            filePathString + File.separator + UUID.randomUUID() + "sdkExtension"
        BitmapScaler.saveToFile(bitmap, filePath)
        tempFilePath = filePath

        // These steps run in a fixed order: the resource and placeholder are set, the transparent
        // overlay fills the overlay slot, the graph is constructed, and then gestures are
        // attached.
        SetResourceCommand(getCollector(), bitmapConverter.createImage(bitmap)).execute()

        PlaceHolderCommand(getCollector(), bitmapConverter.createImage(bitmap)).execute()
        applyTransparentOverlay()
        OverlayConstructGraphCommand(getCollector()).execute()
        postSurface(AttachSurfaceGestures())

        // toImageSize().fitWithin(capabilityId) derives lut from the source image's size.
        lut = image.toImageSize().fitWithin(capabilityId)
    }

    suspend fun revertChanges() {
        // Returns silently in two cases: no copy has been written yet, or BitmapLoader.load
        // returns null. In either case the session is left unchanged.
        val fileTemp = tempFilePath ?: return
        val oldBitmap = BitmapLoader.load(fileTemp) ?: return
        editingSession.updateImage(oldBitmap)
    }

    // Members the overlay screen and its collector use, by their names.
    val mutableFeatureItems get() = _featureItems
    /**
     * The getters below return the same LiveData objects as their backing fields, so values posted
     * through either name reach the same observers; for example, mutableUiState is _uiState.
     */
    val mutableErrorEvent = MutableLiveData<Event<Exception>>()
    val mutableEraseState get() = _drawEraseState
    val mutableUiState get() = _uiState
    val mutablePlaceholderEvent = MutableLiveData<Event<Unit>>()
    val mutableMessageRes get() = _messageRes
    val mutableOverlayType get() = _overlayType
    private val _adEvent = MutableLiveData<Event<String>>()
    val stateEvent = MutableLiveData<Event<Boolean>>()
    val errorEvent = MutableLiveData<Event<Int>>()
    val requestRenderEvent get() = renderRequest
    val renderUpdateEvent get() = sheet
    val renderSetEvent get() = renderable
    /**
     * Generic arguments are erased at runtime, so these casts to typed LiveData are not checked
     * when they are made.
     */
    @Suppress("UNCHECKED_CAST")
    val renderModeEvent get() = mode as LiveData<Event<RenderMode>>
    @Suppress("UNCHECKED_CAST")
    val sliderValueEvent get() = surface as LiveData<Event<AttachSurfaceGestures>>
    val result get() = resultBitmap
    val launchUpdatesEvent get() = accept
    val stateChangeEvent = MutableLiveData<Event<Boolean>>()
    val connectionCheck get() = mutablePlaceholderEvent
    val stringResult = MutableLiveData<Event<String>>()
    var backPressEd = false

    override fun getState(): LiveData<TaskbarState> = uiState

    override fun canvasView(): CanvasView = pipeline

    override fun onPrimaryClick(view: View) {
        Log.d("FenroVelViewModel", "onUndoClick")
    }

    /** The canvas gets the gesture matrix of the overlay, so it can be moved and zoomed. */
    fun startGestureUpload() = postSurface(AttachSurfaceGestures())

    /** The slider sets the overlay's opacity, 0 to 100. */
    fun onSliderValueChanged(slider: Slider, value: Float) {
        // The float is truncated by toInt, so 42.9 becomes 42. Each change launches its own
        // coroutine.
        viewModelScope.launch { OverlayOpacityCommand(pipeline, value.toInt()).execute() }
    }

    /** While the slider is dragged the graph renders at the sampled (low) resolution. */
    fun handleSliderState(stopped: Boolean) {
        // While dragging, stopped is false and sampled rendering is turned on; a null graph skips
        // the call.
        viewModelScope.launch { pipeline.graph?.setInSampledRendering(!stopped) }
    }

    fun onDoneClick() = onDismiss()

    /** Puts the blended image into the editing session. */
    suspend fun updateSession(bitmap: Bitmap) = editingSession.updateImage(bitmap)

    init {
        // Runs after the first init block, in declaration order, and loads the feature list on
        // Dispatchers.IO.
        viewModelScope.launch(Dispatchers.IO) { featureRepository.loadFeatureList() }
    }
}
