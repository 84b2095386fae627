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
import controllers.FlagSourceImpl
import app.flow2.LoadingController
import app.flow2.LoadingControllerImpl
import drawing.BrushConfig
import app.remover.RemoverViewModelBase
import app.remove.hints.RemoverHintsRepository
import app.bitmap.source.ImageFactory
import imaging.cropBitmapEdges
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.preferences.PurchasePreferences
import preprocess.LoadingState
import preprocess.RemoverState
import remover.RemoverCapabilityFactory
import render.RenderState
import app.editing.session.EditingResult
import session.EditingSession
import taskbar.TaskbarState
import app.framework.utils.BitmapLoader
import app.framework.utils.Event
import java.util.Stack

class RemoverViewModel(
    private val editingSession: EditingSession,
    private val assistedCapabilityFactory: RemoverCapabilityFactory,
    private val sessionLimit: Int,
    private val hintsRepository: RemoverHintsRepository,
    private val imageFactory: ImageFactory,
    purchasePreferences: PurchasePreferences,
    private val sessionKey: String,
    private val segmentationService: SegmentationService,
    loadingController: LoadingControllerImpl,
    flagSource: FlagSourceImpl,
) : RemoverViewModelBase(editingSession, purchasePreferences), RenderState, LoadingController by loadingController,
    FlagSource by flagSource {

    val optionHeader = TitledItem<Int>(
        title = R.string.remover,
        minHeight = R.dimen.option_list_height
    )

    private val uiState = MutableStateFlow(RemoverState(isPremium = purchasePreferences.isSubscribed()))
    val state = uiState.asLiveData()

    private val mutableBitmap = MutableLiveData<Event<Bitmap>>()
    val resultBitmap = mutableBitmap

    private val mutableTaskbarState = MutableLiveData(TaskbarState(false, false, true, true, true))
    override val taskbarState: LiveData<TaskbarState>
        get() = mutableTaskbarState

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
    val renderView by lazy { assistedCapabilityFactory.create(viewModelScope) }


    // Cached resources.
    var brushConfig: BrushConfig? = null
    var imagePath: String? = null
    var cachedPath: String? = null

    // Drawing state monitor: true while the drawn mask is empty.
    private var drawingFailed: Boolean = true

    private val isProcessing = MutableStateFlow(false)


    init {
        // Start in draw mode, which also hides the tray.
        selectFeature(FeatureSelectionType.DRAW)
        viewModelScope.launch {
            // This collects for the lifetime of viewModelScope. Every session result goes through
            // handleResult.
            editingSession.result.collect { handleResult(this@RemoverViewModel, it) }
        }
    }

    private fun hideLoading() {
        mutableEditorState.value = Event(LoadingState(isVisible = false))
    }


    fun isBusy(): Boolean {
        // A non-empty drawing counts as busy, as do saving and rendering.
        return with(uiState.value) { isSaving || isRendering || !drawingFailed }
    }


    override fun onPrimaryClick(view: View) {
        viewModelScope.launch {
            if (undoStack.isEmpty()) return@launch
            // The popped path is the image shown after undo. The stacks move even when loading
            // returns null, and then the image stays as it was.
            val path = undoStack.pop()
            redoStack.push(path)
            BitmapLoader.load(path)?.let { editingSession.updateImage(it) }
        }
    }

    override fun onSecondaryClick(view: View) {
        viewModelScope.launch {
            if (redoStack.isEmpty()) return@launch
            val path = redoStack.pop()
            // This mirrors undo: the redone path goes back onto the undo stack before it is
            // loaded.
            undoStack.push(path)
            BitmapLoader.load(path)?.let { editingSession.updateImage(it) }
        }
    }

    override fun onAcceptClick() {
        // The apply event goes through clickThrottle, as cancel navigation does.
        clickThrottle.throttle(scope = viewModelScope, block = {
            viewModelScope.launch {
                mutableApplyEvent.value = Event(Unit)
            }
        })
    }

    private suspend fun revertChanges() {
        // Nothing happens when no path is cached or the cached file fails to load.
        val path = cachedPath ?: return
        editingSession.updateImage(BitmapLoader.load(path) ?: return)
    }

    fun selectFeature(featureSelectionType: FeatureSelectionType) {
        // The hint is shown in the background, and the state update below does not wait for it.
        viewModelScope.launch(Dispatchers.Default) {
            hintsRepository.showHint(featureSelectionType)
        }
        uiState.value = uiState.value.copy(featureSelectionType = featureSelectionType)

        when (featureSelectionType) {
            FeatureSelectionType.DRAW -> hideTray()
            FeatureSelectionType.ERASE -> clearDrawing()
            else -> Unit
        }
    }

    override fun hideControls() {
        controlsState.value = controlsState.value?.copy(showUndo = false, showRedo = false, showCompare = false)
    }

    override fun onDrawStarted(bitmap: Bitmap) {
        Log.d("RemoverViewModel", "onDrawStarted: ")
    }

    override fun onDrawEnded(bitmap: Bitmap) {
        Log.d("RemoverViewModel", "onDrawEnded: ")
        // Scale down so the longer side becomes 200 px, keeping the aspect ratio. widthRatio is
        // always 1, so the branch only asks whether the bitmap is taller than wide. Example:
        // 800x400 becomes 200x100, and 400x800 becomes 100x200. A bitmap under 200 on both sides
        // is checked as it is.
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

        // Any exception from cropBitmapEdges counts as an empty mask, so hasDrawing and canApply
        // stay off until a stroke yields content.
        drawingFailed = try {
            cropBitmapEdges(resizedBitmap)
            false
        } catch (e: Exception) {
            true
        }

        uiState.value = uiState.value.copy(hasDrawing = !drawingFailed, canApply = !drawingFailed)
        Log.d("RemoverViewModel", "onDrawEnded: empty $drawingFailed")
    }


    override fun onCancelClick(e: NavigationEvent) {
        clickThrottle.throttle(scope = viewModelScope, block = { mutableNavigation.value = Event(e) })
    }


    companion object {
        private suspend fun handleResult(model: RemoverViewModel, editingResult: EditingResult) {
            when (editingResult) {
                is EditingResult.Bitmap2 -> {
                    // setImage runs off the main thread. The LiveData writes below run after
                    // returning to the collector's context, which is the main thread for
                    // viewModelScope.
                    withContext(Dispatchers.Default) {
                        model.renderView.setImage(editingResult.bitmap)
                    }
                    model.mutableBitmap.value = Event(editingResult.bitmap)
                    // Hide loading after processing completes
                    model.hideLoading()
                }

                is EditingResult.Saved -> {
                    // Saving shows a loading overlay. A later Idle, image or other result hides it
                    // again.
                    model.mutableEditorState.value = Event(LoadingState(R.string.loading, true, true))
                }

                is EditingResult.Idle -> {
                    withContext(Dispatchers.Main) {
                        model.hideLoading()
                    }
                }

                else -> {
                    // Any other result hides loading and asks the view to revert.
                    withContext(Dispatchers.Main) {
                        model.hideLoading()
                        model.mutableRevert.value = Event(Unit)
                    }
                }
            }
        }

    }
}
