/*
 * Drives the object-removal screen: it receives the image from the editing session, tracks the
 * brush mask and the remover's file history, and sends screen events to the fragment as LiveData
 * of Event values. At init the session's state is passed once to handleResult, which prepares the
 * remover for the bitmap and publishes it. A stroke ends in onDrawEnded, which decides whether the
 * mask has content. The remove flow runs in order: onRemoveClick, then selectModel, then process,
 * which hands the image and mask to processImageRemover. apply writes the shown file back into the
 * session and navigates back.
 */
package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.photoeditor.framework.api.services.SegmentationService
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velvenia.pictroEdit.R
import app.animation.NavigationEvent
import app.animation.TitledItem
import app.flow2.FlagSource
import app.flow2.LoadingEventSourceImpl as FlagSourceImpl
import app.flow2.LoadingController
import app.flow2.LoadingControllerImpl
import app.brush.BrushConfigs as BrushConfig
import app.remover.RemoverViewModelBase
import app.remove.hints.RemoverHintsRepository
import app.bitmap.source.ImageFactory
import app.imaging.getCropBounds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.preferences.PurchasePreferences
import preprocess.RemoverState
import remover.RemoverCapabilityFactory
import render.RenderState
import app.editing.session.EditingResult
import app.editing.session.EditingSession
import taskbar.TaskbarState
import android.graphics.BitmapFactory
import app.framework.utils.Event
import java.util.Stack
import android.graphics.Rect
import app.remover.RendererFactory
import app.remover.initiateCapability
import app.remover.processImageRemover
import app.remover.redo
import app.remover.undo
import image.geometry.Dimensions
import preprocess.PreProcessModel
import preprocess.PreprocessState
import removal.RemoverUiState

/**
 * LoadingController and FlagSource are implemented by delegating to the loadingController and
 * flagSource instances passed in.
 */
class RemoverViewModel internal constructor(
    private val editingSession: EditingSession,
    internal val assistedCapabilityFactory: RemoverCapabilityFactory,
    private val sessionLimit: Int,
    internal val hintsRepository: RemoverHintsRepository,
    internal val imageFactory: ImageFactory,
    private val purchasePreferences: PurchasePreferences,
    private val sessionKey: String,
    internal val segmentationService: SegmentationService,
    loadingController: LoadingControllerImpl,
    flagSource: FlagSourceImpl,
) : RemoverViewModelBase(editingSession, purchasePreferences), RenderState, LoadingController by loadingController,
    FlagSource by flagSource {

    val optionHeader = TitledItem(
        R.string.remover,
        R.dimen.option_list_height
    )

    /**
     * The isPremium flag is read from purchase preferences once, at construction.
     */
    private val uiState = MutableStateFlow(RemoverState(isPremium = purchasePreferences.isSubscribed()))
    val uiStates = uiState.asLiveData()

    private val mutableBitmap = MutableLiveData<Event<Bitmap>>()
    val bitmapReady = mutableBitmap

    internal val mutableTaskbarState = MutableLiveData(TaskbarState(false, false, true, true, true, false))
    override fun getState(): LiveData<TaskbarState> = mutableTaskbarState

    /**
     * Both stacks hold image file paths; updateState derives undoEnabled from whether undoStack is
     * non-empty.
     */
    val undoStack = Stack<String>()
    val redoStack = Stack<String>()

    val brushSize = MutableLiveData(50)

    private val mutableProgress = MutableLiveData<Event<Int>>()
    val progress: LiveData<Event<Int>>
        get() = mutableProgress

    private val mutableRevert = MutableLiveData<Event<Unit>>()
    val revertEvent: LiveData<Event<Unit>>
        get() = mutableRevert

    private val mutableApplyEvent = MutableLiveData<Event<Unit>>()
    val applyEvent: LiveData<Event<Unit>>
        get() = mutableApplyEvent

    private val mutableUriEvent = MutableLiveData<Event<Uri>>()
    val uriEvent: LiveData<Event<Uri>>
        get() = mutableUriEvent

    // Render
    val renderView by lazy { RendererFactory(this)() }


    // Cached resources.
    var brushConfig: BrushConfig? = null
    var imagePath: String? = null
    /**
     * revertChanges decodes this path back into the session.
     */
    var cachedPath: String? = null

    // Drawing state monitor: true while the drawn mask is empty.
    private var drawingFailed: Boolean = true

    private val isProcessing = MutableStateFlow(false)


    /**
     * DRAW is selected before the session state is handled, so the draw tool and its hint are set
     * when the image arrives.
     */
    init {
        selectFeature(FeatureSelectionType.DRAW)
        viewModelScope.launch {
            handleResult(this@RemoverViewModel, editingSession.state)
        }
    }

    /**
     * Re-enables the preprocess controls without the ad overlay and resets the preview to a
     * default RemoverUiState.
     */
    private fun hideLoading() {
        mutableVisibility.value = Event(PreprocessState(showAd = false, isEnabled = true))
        mutablePreviewState.value = Event(RemoverUiState())
    }


    /**
     * A mask with content counts as busy, just like saving or rendering, because drawingFailed is
     * false only after a non-empty stroke.
     */
    fun isBusy(): Boolean {
        return with(uiState.value) { isSaving || isRendering || !drawingFailed }
    }


    /**
     * undo and redo are suspend calls, so refresh fires only after the history step completes.
     */
    override fun onPrimaryClick(view: View) {
        viewModelScope.launch {
            undo()
            refresh.value = Event(Unit)
        }
    }

    override fun onSecondaryClick(view: View) {
        viewModelScope.launch {
            redo()
            refresh.value = Event(Unit)
        }
    }

    /**
     * The apply event is emitted before apply starts, and the debounce keeps repeated dismiss
     * clicks from running apply twice.
     */
    override fun onDismiss() {
        clickThrottle.launchDebounced({
            viewModelScope.launch {
                mutableApplyEvent.value = Event(Unit)
                apply()
            }
        }, viewModelScope)
    }

    /**
     * Returns silently if there is no cached path or the file cannot be decoded.
     */
    private suspend fun revertChanges() {
        val path = cachedPath ?: return
        editingSession.updateImage(BitmapFactory.decodeFile(path) ?: return)
    }

    fun selectFeature(featureSelectionType: FeatureSelectionType) {
        viewModelScope.launch(Dispatchers.Default) {
            // postValue is used because this runs on Dispatchers.Default, not the main thread.
            hintsRepository.loadSelectedHint()?.let { hint.postValue(Event(it)) }
        }
        uiState.value = uiState.value.copy(featureSelectionType = featureSelectionType)

        // DRAW hides the tray and ERASE clears the drawing; any other feature only updates
        // uiState.
        when (featureSelectionType) {
            FeatureSelectionType.DRAW -> hideTray()
            FeatureSelectionType.ERASE -> clearDrawing()
            else -> Unit
        }
    }

    fun hideControls() {
        // Compared with the initial taskbar state, the third and fourth flags become false.
        mutableTaskbarState.value = TaskbarState(false, false, false, false, true, false)
    }

    override fun onDrawStarted(bitmap: Bitmap) {
        Log.d("RemoverViewModel", "onDrawStarted: ")
    }

    override fun onDrawEnded(bitmap: Bitmap) {
        Log.d("RemoverViewModel", "onDrawEnded: ")
        // Only the emptiness check uses the downscaled copy. widthRatio is always 1, so the branch
        // compares the aspect ratio with square. For example, 1000x500 has aspect 2 and becomes
        // 200x100, and 400x800 has aspect 0.5 and becomes 100x200.
        val resizedBitmap = if (bitmap.width >= 200 || bitmap.height >= 200) {
            val widthRatio = 200.toFloat() / 200.toFloat()
            val editImageRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
            val newWidth: Int
            val newHeight: Int

            if (widthRatio > editImageRatio) {
                newWidth = (200 * editImageRatio).toInt()
                newHeight = 200
            } else {
                newWidth = 200
                newHeight = (200 / editImageRatio).toInt()
            }

            Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
        } else {
            bitmap
        }

        // Any exception from getCropBounds is treated as an empty mask, and a normal return means
        // the stroke left content.
        drawingFailed = try {
            resizedBitmap.getCropBounds()
            false
        } catch (e: Exception) {
            true
        }

        // The full-size bitmap is kept, not the resized copy, because process scales it to the
        // image size later.
        mask = bitmap
        uiState.value = uiState.value.copy(hasDrawing = !drawingFailed, canApply = !drawingFailed)
        Log.d("RemoverViewModel", "onDrawEnded: empty $drawingFailed")
    }


    override fun onNavigationEvent(e: NavigationEvent) {
        clickThrottle.launchDebounced({ mutableNavigation.value = Event(e) }, viewModelScope)
    }


    // Screen events the fragment observes.
    private val mutableSliderEvent = MutableLiveData(Event(50))
    /**
     * The slider starts at 50, matching the default brushSize.
     */
    val sliderEvent: LiveData<Event<Int>>
        get() = mutableSliderEvent
    val sliderValue: LiveData<Int>
        get() = brushSize
    internal val mutableVisibility = MutableLiveData<Event<PreprocessState>>()
    val visibilityEvent: LiveData<Event<PreprocessState>>
        get() = mutableVisibility
    private val mutablePermissionCheck = MutableLiveData<Event<Unit>>()
    val permissionCheck: LiveData<Event<Unit>>
        get() = mutablePermissionCheck
    internal val refresh = MutableLiveData<Event<Unit>>()
    val refreshEvent: LiveData<Event<Unit>>
        get() = refresh
    internal val mutableAnimation = MutableLiveData<Event<Unit>>()
    val animationToggle: LiveData<Event<Unit>>
        get() = mutableAnimation
    private val mutablePremium = MutableLiveData<Event<String>>()
    val premiumEvent: LiveData<Event<String>>
        get() = mutablePremium
    internal val hint = MutableLiveData<Event<Int>>()
    val hintEvent: LiveData<Event<Int>>
        get() = hint

    // The remover's own history: the shown image's file; undoStack and redoStack hold the others.
    var originalPath: String? = null
    /**
     * hasChanges compares this path with originalPath, so it is false while both are null or both
     * point to the same file.
     */
    var currentPath: String? = null
    var imageDimensions: Dimensions? = null
    /**
     * Resolved on each read from the session's context.
     */
    internal val cacheDirPath: String
        get() = editingSession.context.cacheDir.absolutePath

    // The mask as the brush left it at the end of the last stroke.
    private var mask: Bitmap? = null

    /** Removals left in this session ([sessionLimit], the object_remover_tries setting). */
    var triesLeft = sessionLimit
        internal set

    fun hasChanges() = currentPath != originalPath

    fun hasPendingChanges() = hasChanges()

    fun setBrushSize(size: Int) {
        brushSize.value = size
    }

    /** 1 is draw, 2 is erase. */
    fun setToolMode(mode: Int) =
        selectFeature(if (mode == 2) FeatureSelectionType.ERASE else FeatureSelectionType.DRAW)

    /**
     * The remove button: with tries spent while unpaid it asks for premium, otherwise it checks
     * the connection (the fragment answers with [selectModel]).
     */
    fun onRemoveClick() {
        // Clicks are ignored while the mask is empty or a removal is rendering.
        if (drawingFailed || uiState.value.isRendering) return
        // For example, triesLeft 0 with no subscription emits a premium event keyed
        // "object_remover", while a subscriber goes on to the permission check.
        if (triesLeft <= 0 && !purchasePreferences.isSubscribed()) {
            mutablePremium.value = Event("object_remover")
            return
        }
        mutablePermissionCheck.value = Event(Unit)
    }

    /** Starts the processing overlay; when it is done the fragment calls [process]. */
    fun selectModel(model: String) {
        Log.d("RemoverViewModel", "selectModel: $model")
        // Setting isRendering makes onRemoveClick ignore further clicks until updateState clears
        // it.
        uiState.value = uiState.value.copy(isRendering = true)
        mutableVisibility.value = Event(PreprocessState(showAd = true, isEnabled = false))
    }

    /** Sends the shown image and the drawn mask to the inference service. */
    fun process() {
        viewModelScope.launch(Dispatchers.IO) {
            // Decoding happens on the IO dispatcher. If there is no current file, no mask or a
            // failed decode, only the overlay is closed, on the main thread.
            val image = currentPath?.let { BitmapFactory.decodeFile(it) }
            val drawn = mask
            if (image == null || drawn == null) {
                withContext(Dispatchers.Main) { finishProcessing() }
                return@launch
            }
            // The mask is stretched to the image's exact pixel size, so both bitmaps line up.
            val maskBitmap = Bitmap.createScaledBitmap(drawn, image.width, image.height, true)
            // The whole image is used for both regions passed to PreProcessModel.
            val bounds = Rect(0, 0, image.width, image.height)
            processImageRemover(PreProcessModel(image, maskBitmap, bounds, bounds), image)
        }
    }

    fun resetViews() = updateState()

    /**
     * Restores the controls but leaves isRendering untouched; updateState clears it.
     */
    internal fun finishProcessing() {
        mutableVisibility.value = Event(PreprocessState(showAd = false, isEnabled = true))
    }

    /**
     * canApply follows hasChanges here, while onDrawEnded sets it from the mask instead.
     */
    internal fun updateState() {
        uiState.value = uiState.value.copy(
            isRendering = false,
            undoEnabled = undoStack.isNotEmpty(),
            hasDrawing = !drawingFailed,
            canApply = hasChanges()
        )
    }

    /** Puts the shown image into the editing session and leaves the screen. */
    internal suspend fun apply() {
        val path = currentPath
        // The session is updated only when the shown file differs from the original. A failed
        // decode skips the update, but navigation back still happens.
        if (path != null && path != originalPath) {
            mutablePreviewState.value = Event(RemoverUiState(isLoading = true))
            withContext(Dispatchers.IO) {
                BitmapFactory.decodeFile(path)?.let { editingSession.updateImage(it) }
            }
            mutablePreviewState.value = Event(RemoverUiState())
        }
        mutableNavigation.value = Event(NavigationEvent.ForceNavigateBack)
    }

    /** Marks the mask as empty after a removal cleared it. */
    internal fun clearMask() {
        // Keeps onRemoveClick and isBusy consistent with a cleared brush.
        mask = null
        drawingFailed = true
    }

    companion object {
        /**
         * Each branch ends by updating screen state: Bitmap2 and the catch-all branch hide the
         * loading state, and Saved shows a loading preview.
         */
        private suspend fun handleResult(model: RemoverViewModel, editingResult: EditingResult) {
            when (editingResult) {
                is EditingResult.Bitmap2 -> {
                    // The capability is initialized off the main thread before the bitmap is
                    // published, so the view never gets an image the remover is not ready for.
                    withContext(Dispatchers.Default) {
                        model.initiateCapability(editingResult.bitmap)
                    }
                    model.mutableBitmap.value = Event(editingResult.bitmap)
                    // Hide loading after processing completes
                    model.hideLoading()
                }

                is EditingResult.Saved -> {
                    model.mutablePreviewState.value = Event(RemoverUiState(isLoading = true))
                }

                is EditingResult.Idle -> {
                    // Idle only hides the loading state, while any unmatched result also asks the
                    // fragment to revert.
                    withContext(Dispatchers.Main) {
                        model.hideLoading()
                    }
                }

                else -> {
                    withContext(Dispatchers.Main) {
                        model.hideLoading()
                        model.mutableRevert.value = Event(Unit)
                    }
                }
            }
        }

    }
}
