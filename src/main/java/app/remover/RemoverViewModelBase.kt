/*
 * Holds the LiveData channels that carry events from the remover view model to its fragment and GL
 * view. Each mutable holder is paired with a read-only getter. The render, graph, placeholder and
 * draw-erase callbacks each turn their argument into one posted or set value. postValue works from
 * any thread, while the direct value assignments need the main thread, which is why requestRender
 * switches dispatcher.
 */
package app.remover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import image.geometry.Dimensions
import editor.drawerase.DrawEraseActions
import editor.drawerase.DrawEraseState
import graph.Graph
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.animation.BooleanCallback
import app.animation.NavigationEvent
import app.animation.NavigationListener
import app.preferences.PurchasePreferences
import removal.RemoverUiState
import app.dravevel.placeholder.GLPlaceholder
import app.dravevel.placeholder.RenderMode
import render.RenderOpListener
import app.editing.session.EditingSession
import taskbar.TaskbarContract
import app.framework.utils.DebouncedRunner
import app.framework.utils.Event

abstract class RemoverViewModelBase(
    editingSession: EditingSession,
    purchasePreferences: PurchasePreferences
) : ViewModel(),TaskbarContract, DrawEraseActions,
    RenderOpListener,BooleanCallback,NavigationListener {

    /**
     * Exposed as renderState and filled only by onResult, which posts the negated flag.
     */
    private val _loading = MutableLiveData<Event<Boolean>>()
    val renderState: LiveData<Event<Boolean>>
        get() = _loading

    @JvmField internal val mutableDismiss = MutableLiveData<Event<Unit>>()
    val dismiss: LiveData<Event<Unit>>
        get() = mutableDismiss

    /**
     * Holds the graph attachments sent by onGraphBuilt.
     */
    private val _purchase = MutableLiveData<Event<AttachRenderable>>()
    val rendererBitmap: LiveData<Event<AttachRenderable>>
        get() = _purchase

    /**
     * Holds the placeholder attachments sent by showPlaceholder.
     */
    private val _save = MutableLiveData<Event<AttachRenderable>>()
    val rendererResize: LiveData<Event<AttachRenderable>>
        get() = _save

    private val _snackbar = MutableLiveData<Event<RenderMode>>()
    val rendererMode: LiveData<Event<RenderMode>>
        get() = _snackbar

    internal val mutableNavigation = MutableLiveData<Event<NavigationEvent>>()
    val actionResult: LiveData<Event<NavigationEvent>>
        get() = mutableNavigation

    private val _state = MutableLiveData(Event(RemoverUiState()))
    val removerState: LiveData<Event<RemoverUiState>>
        get() = _state

    /**
     * These start with an Event of a default RemoverUiState, so a new observer gets a value as
     * soon as it subscribes.
     */
    internal val mutablePreviewState = MutableLiveData(Event(RemoverUiState()))
    val loadingEvent: LiveData<Event<RemoverUiState>>
        get() = mutablePreviewState

    internal val mutableResultState = MutableLiveData(Event(RemoverUiState()))
    val stateEvent: LiveData<Event<RemoverUiState>>
        get() = mutableResultState

    /**
     * Public and mutable, and processImageRemover writes segmentation failures to it with a
     * numeric code.
     */
    val _error = MutableLiveData<Event<Exception>>()
    val errorEvent: LiveData<Event<Exception>>
        get() = _error

    private val _snackbarData = MutableLiveData<Event<Unit>>()


    private val _observeActiveChange = MutableLiveData(
            DrawEraseState()
    )
    /**
     * Returns the same draw-erase LiveData that result exposes.
     */
    override fun getLifecycleOwner(): LiveData<DrawEraseState> = _observeActiveChange

    /** The brush mode the GL view follows. */
    val result: LiveData<DrawEraseState>
        get() = _observeActiveChange

    /**
     * A single throttle instance that callers in this package share.
     */
    internal val clickThrottle = DebouncedRunner(1000)

    /**
     * Read once when the object is built, so a later change to the subscription does not update
     * it.
     */
    internal val shouldShowAds = !purchasePreferences.isSubscribed()


    override fun setRenderMode(option: RenderMode)  {
        _snackbar.postValue(Event(option))
    }

    override suspend fun requestRender() {
        // setValue must run on the main thread, and this suspend function may be called from
        // another one.
        withContext(Dispatchers.Main) {
            _renderRequest.value = Event(Unit)
        }
    }

    override fun onResult(value: Boolean) {
        // A true result posts false, and a false result posts true.
        _loading.postValue(Event(!value))
    }

    override fun onGraphBuilt(graphic: Graph, id: Dimensions) {
        _purchase.postValue(Event(AttachRenderable(graphic, id)))
    }

    override fun showPlaceholder(placeholder: GLPlaceholder, id: Dimensions) {
        _save.postValue(Event(AttachRenderable(placeholder, id)))
    }

    override fun clearDrawing() {
        // Clearing and hiding set fixed flag sets and ignore the current state, unlike showTray.
        _observeActiveChange.value = DrawEraseState(true, true, true, false)
    }

    override fun hideTray() {
        _observeActiveChange.value = DrawEraseState(true, true, false, true)
    }

    // Keeps the first flag of the current state and switches the others
    override fun showTray() {
        // If the current value is null, it stays null.
        _observeActiveChange.value = _observeActiveChange.value?.let {
            DrawEraseState(it.enabled, true, true, false)
        }
    }

    override fun reset() {
        // Goes back to the default DrawEraseState.
        _observeActiveChange.value = DrawEraseState()
    }

    /**
     * requestRender uses this field even though it is declared later, which works because that
     * method runs only after construction.
     */
    private val _renderRequest = MutableLiveData<Event<Unit>>()

    /** Asks the GL view for a new frame after a command changed GL state. */
    val renderRequest: LiveData<Event<Unit>>
        get() = _renderRequest
}
