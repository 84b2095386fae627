package ai.prinolix.photoeditor.feature.editor

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import action.EffectCategory
import action.EffectItem
import app.list.ViewHolderBinder
import commands2.CapabilityContext
import app.fit.setup.EditorViewModelFactory
import app.editor.fragment.BaseUiRepository
import app.editor.fragment.EditorEvent
import app.editor.fragment.FeatureItem
import image.geometry.Dimensions
import graph.Graph
import app.bitmap.source.ImageFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.animation.BooleanCallback
import app.animation.LoaderState
import app.dravevel.placeholder.GLPlaceholder
import app.dravevel.placeholder.RenderMode
import app.adjust.AttachRenderable
import renderop.RenderOpListener
import app.editing.session.EditingResult
import session.EditingSession
import app.ui.state.LoadState
import taskbar.TaskbarContract
import taskbar.TaskbarState
import app.framework.utils.BitmapLoader
import app.framework.utils.Event

@HiltViewModel
internal class EditorViewModel @Inject constructor(
    private val editingSession: EditingSession,
    private val repository: BaseUiRepository,
    private val imageFactory: ImageFactory,
    private val slotIndex: Int,
    private val assistedCapabilityFactory: EditorViewModelFactory
) : ViewModel(), ViewHolderBinder<FeatureItem>, RenderOpListener, TaskbarContract  ,
    BooleanCallback {

    /**
     * Collected on Default only while the LiveData has active observers.
     */
    val features = repository.features.asLiveData(Dispatchers.Default)

    private val _renderRequest = MutableLiveData<Event<Unit>>()
    val renderRequest: LiveData<Event<Unit>> = _renderRequest

    private val _graphRendered = MutableLiveData<Event<AttachRenderable>>()
    val graphRendered: LiveData<Event<AttachRenderable>> = _graphRendered

    private val _placeholderRendered = MutableLiveData<Event<AttachRenderable>>()
    val placeholderRendered: LiveData<Event<AttachRenderable>> = _placeholderRendered

    private val _saved = MutableLiveData<Any>()

    private val _renderMode = MutableLiveData<Event<RenderMode>>()
    val renderMode: LiveData<Event<RenderMode>> = _renderMode

    private val _bitmap = MutableLiveData<Event<Bitmap>>()
    val bitmap: LiveData<Event<Bitmap>> = _bitmap

    val selection = repository.selection.asLiveData(Dispatchers.Main)

    private val _editorEvent = MutableLiveData<Event<EditorEvent>>()
    val editorEvent: LiveData<Event<EditorEvent>> = _editorEvent

    /**
     * Starts with a default LoaderState, so observers get a value immediately.
     */
    private val _loadingState = MutableLiveData(Event(LoaderState()))
    val loadingState: LiveData<Event<LoaderState>> = _loadingState

    private val _unhandledError = MutableLiveData<Event<Unit>>()
    val unhandledError: LiveData<Event<Unit>> = _unhandledError

    // Capability Context
    val capability by lazy {
        // Created on first access, so the factory only receives this view model when the
        // capability is actually needed.
        val context = assistedCapabilityFactory.create(this)
        CapabilityContext(
            context = context.context,
            slotIndex = context.slotIndex,
            renderScheme = context.renderListener
        )
    }

    /**
     * combine emits nothing until all three flows have produced a value. After that it emits on
     * every change.
     */
    private val taskBarState = combine(
        editingSession.canUndoBackup,
        editingSession.canRedoBackup,
        editingSession.hasChangesBackup
    ) { canUndo, canRedo, hasChanges ->
        TaskbarState(
            canUndo = canUndo,
            canRedo = canRedo,
            hasChanges = hasChanges,
            true
        )
    }.asLiveData(Dispatchers.Main)

    companion object

    /**
     * Helper function to handle image result
     */
    private suspend fun handleImageResult(result: EditingResult) {

        when (result) {
            is EditingResult.Bitmap -> {
                _loadingState.postValue(Event(LoaderState()))
                // Setting the value on Main delivers every bitmap. postValue would keep only the
                // latest value still waiting for the main thread.
                withContext(Dispatchers.Main) {
                    _bitmap.value = Event(result.bitmap)
                }
            }

            is EditingResult.Saved -> {
                // A save leaves the loader showing, with isSaved set.
                _loadingState.postValue(Event(LoaderState(isLoading = true, isSaved = true)))
            }

            is EditingResult.Failed -> {
                _loadingState.postValue(Event(LoaderState()))
            }

            else -> {
                // Any other result resets the loader and raises unhandledError once.
                Log.d("EditorViewModel", "handleImageResult: $result")
                _loadingState.postValue(Event(LoaderState()))
                _unhandledError.postValue(Event(Unit))
            }
        }
    }

    /**
     * Take to previous session
     */
    override fun onPrimaryClick(view: View) {

        // Undo runs on IO. handleImageResult switches to Main only to publish the bitmap.
        viewModelScope.launch(Dispatchers.IO) {
            editingSession.undo().also {
                handleImageResult(it)
            }
        }
    }

    override fun getState(): LiveData<TaskbarState> = taskBarState

    /**
     * Take to next session
     */
    override fun onSecondaryClick(view: View) {
        viewModelScope.launch(Dispatchers.IO) {
            editingSession.redo().also {
                handleImageResult(it)
            }
        }
    }

    /**
     * Handle the selected [FeatureItem]
     */
    override fun bind(item: FeatureItem) {
        viewModelScope.launch(Dispatchers.Default) {
            when (val action = item.effectElement) {
                is EffectItem -> {
                    when (action.action) {
                        EffectCategory.EDITING -> {
                            // Only EDITING items with non-null actionData update actionState. All
                            // other items are ignored.
                            action.actionData
                                ?.let {
                                    repository.actionState.value =
                                        Event(
                                            LoadState.Failure(it)
                                        )
                                }
                        }
                        else -> {

                        }
                    }
                }
                else -> {

                }
            }

        }
    }

    /**
     * Trigger a render request
     */
    override suspend fun requestRender() {
        withContext(Dispatchers.Main) {
            // Assigning on Main means each render request reaches observers. postValue could merge
            // requests made close together into one.
            _renderRequest.value = Event(Unit)
        }
    }

    /**
     * Set result for preview
     */
    override fun onResult(isPressed: Boolean) {

        viewModelScope.launch(Dispatchers.IO) {
            if (isPressed) {
                // While pressed, the state is replaced by the bitmap loaded from originalPath. If
                // the path is null or loading returns null, the current state is kept.
                editingSession.originalPath
                    ?.let { path ->
                        BitmapLoader.loadBitmap(path)
                            ?.also {
                                editingSession.state = EditingResult.Bitmap(
                                    bitmap = it
                                )
                            }
                    }
            } else{
                editingSession.updateStateFromBitmap()
            }
            // The state is re-emitted in both branches, so the preview always shows the outcome.
            handleImageResult(editingSession.state)
        }
    }

    /**
     * Notify a graph was rendered
     */
    override fun onGraphRender(graph: Graph, dimensions: Dimensions) {
        // Render callbacks may arrive off the main thread, so postValue is used. Only the latest
        // pending value is delivered.
        _graphRendered.postValue(Event(AttachRenderable(graph, dimensions)))
    }

    /**
     * Notify render mode changed
     */
    override fun onRenderModeChanged(mode: RenderMode) {
        _renderMode.postValue(Event(mode))
    }

    /**
     * Notify a placeholder was rendered
     */
    override fun onPlaceholderRender(placeholder: GLPlaceholder, dimensions: Dimensions) {
        _placeholderRendered.postValue(Event(AttachRenderable(placeholder, dimensions)))
    }
}
