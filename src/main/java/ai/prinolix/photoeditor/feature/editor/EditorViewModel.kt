package ai.prinolix.photoeditor.feature.editor

import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import android.content.Context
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
import action.EditAction
import action.EffectElementItem
import app.list.ViewHolderBinder
import commands2.CapabilityContext
import app.fit.setup.EditorViewModelFactory
import app.editor.fragment.BaseUIRepository
import app.editor.fragment.InitiateCapabilityCoroutine
import app.editor.fragment.SaveImageToGalleryCoroutine
import app.editor.fragment.initUiCoroutine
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
import render.RenderOpListener
import app.editing.session.EditingResult
import app.editing.session.EditingSession
import app.ui.state.LoadState
import taskbar.TaskbarContract
import taskbar.TaskbarState
import app.framework.utils.BitmapLoader
import app.framework.utils.Event

@HiltViewModel
class EditorViewModel @Inject constructor(
    internal val editingSession: EditingSession,
    internal val repository: BaseUIRepository,
    internal val imageFactory: ImageFactory,
    private val slotIndex: Int,
    private val assistedCapabilityFactory: EditorViewModelFactory
) : ViewModel(), ViewHolderBinder, RenderOpListener, TaskbarContract  ,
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

    internal val saveEvent = MutableLiveData<Event<EditorEvent>>()
    val editorEvent: LiveData<Event<EditorEvent>> = saveEvent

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
            context = context.context!!,
            targetId = context.slotIndex,
            renderListener = context.renderListener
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
            canUndo,
            canRedo,
            hasChanges,
            true, false, false
        )
    }.asLiveData(Dispatchers.Main)

    companion object

    /**
     * Helper function to handle image result
     */
    internal suspend fun handleImageResult(result: EditingResult) {

        when (result) {
            is EditingResult.Bitmap2 -> {
                _loadingState.postValue(Event(LoaderState()))
                // The image goes to the GL surface as the placeholder first.
                InitiateCapabilityCoroutine(this, result.bitmap).run()
                // Setting the value on Main delivers every bitmap. postValue would keep only the
                // latest value still waiting for the main thread.
                withContext(Dispatchers.Main) {
                    _bitmap.value = Event(result.bitmap)
                }
            }

            is EditingResult.Saved -> {
                // A save leaves the loader showing, with isSaved set.
                _loadingState.postValue(Event(LoaderState(true, true, false, false, 0)))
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
                is EffectElementItem -> {
                    when (action.action) {
                        EditAction.ShowFeature -> {
                            // Only EDITING items with non-null actionData update actionState. All
                            // other items are ignored.
                            action.actionData
                                ?.let {
                                    repository.selection.value =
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
                        BitmapLoader.decodeAcvFile(path)
                            ?.also {
                                editingSession.state = EditingResult.Bitmap2(
                                    it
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
    override fun onGraphBuilt(graph: Graph, dimensions: Dimensions) {
        // Render callbacks may arrive off the main thread, so postValue is used. Only the latest
        // pending value is delivered.
        _graphRendered.postValue(Event(AttachRenderable(graph, dimensions)))
    }

    /**
     * Notify render mode changed
     */
    override fun setRenderMode(mode: RenderMode) {
        _renderMode.postValue(Event(mode))
    }

    /**
     * Notify a placeholder was rendered
     */
    override fun showPlaceholder(placeholder: GLPlaceholder, dimensions: Dimensions) {
        _placeholderRendered.postValue(Event(AttachRenderable(placeholder, dimensions)))
    }

    /**
     * The editor screen's view is ready: shows the session's image and loads the feature list.
     */
    fun init() {
        viewModelScope.launch { initUiCoroutine(this) }
    }

    /**
     * Save tapped: the activity runs its export steps (interstitial, rate-us) and then asks this
     * screen for the save through the shared view model's toggle event.
     */
    fun saveImage(sharedViewModel: EditorSharedViewModel) {
        sharedViewModel.exportEventView.postValue(Event(Unit))
    }

    /**
     * Saves the session's image to the gallery; the outcome arrives as [editorEvent]s.
     */
    suspend fun saveImageToGallery(notifyGallery: Boolean) = withContext(Dispatchers.Main) {
        SaveImageToGalleryCoroutine(this@EditorViewModel, notifyGallery).run()
    }

    /**
     * Leaving the editor: the parent activity ends the session and goes back home.
     */
    fun clearForOnActivityDestroyed(context: Context) {
        _unhandledError.value = Event(Unit)
    }
}
