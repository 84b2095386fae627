package app.fenrovel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.animation.BooleanCallback
import app.animation.LoaderState
import app.animation.NavigationEvent
import app.animation.NavigationListener
import app.editing.session.EditingSession
import app.framework.utils.DebouncedRunner
import app.framework.utils.Event
import app.dravevel.placeholder.GLPlaceholder
import app.dravevel.placeholder.RenderMode
import commands2.RenderModeCommand
import editor.canvas.CanvasView
import editor.drawerase.DrawEraseActions
import editor.drawerase.DrawEraseState
import editor.drawerase.copy
import app.framework.utils.debounce
import graph.Graph
import render.RenderOpListener
import image.geometry.Dimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taskbar.TaskbarContract

/**
 * A base view model for Light FX fragment.
 *
 * @param editingSession see [EditingSession].
 */
abstract class FenroVelBaseViewModel(

    editingSession: EditingSession


) : ViewModel(),
    TaskbarContract,
    DrawEraseActions,
    RenderOpListener,
    BooleanCallback,
    NavigationListener {

    /**
     * A mutable live data of message event which include a string message of type [Event].
     * */
    private val messageEvent = MutableLiveData<Event<String?>>()

    /**
     *  Contains string message of type [String] wrapped around [Event] which handles the
     *  single time emission of event.
     * */
    val message: LiveData<Event<String?>> = messageEvent

    /**
     * A mutable live data of flag event which include a boolean flag of type [Event].
     * */
    private val flagEvent = MutableLiveData<Event<Boolean?>>()

    /**
     *  Contains boolean flag of type [Boolean] wrapped around [Event] which handles the single
     *  time emission of event.
     * */
    val flag: LiveData<Event<Boolean?>> = flagEvent


    /**
     * Backing event for [sheet]; only [onGraphAttached] posts to it.
     */
    private val sheetEvent = MutableLiveData<Event<AttachRenderable>>()

    /**
     * Observe for attached graphs together with their base dimensions.
     * */
    val sheet: LiveData<Event<AttachRenderable>> = sheetEvent


    /**
     * Backing event for [renderable]; only [onPlaceholderAttached] posts to it.
     */
    private val renderableEvent = MutableLiveData<Event<AttachRenderable>>()

    /**
     * Observe for attached placeholders together with their base dimensions.
     * */
    val renderable: LiveData<Event<AttachRenderable>> = renderableEvent


    /**
     * Backing event for [mode]; only [onRenderMode] posts to it.
     */
    private val modeEvent = MutableLiveData<Event<RenderMode?>>()

    /** Observe for GL render mode updates. */
    val mode: LiveData<Event<RenderMode?>> = modeEvent


    private val surfaceEvent = MutableLiveData<Event<AttachSurfaceGestures?>>()

    /** Observe for attach surface gestures updates. */
    val surface: LiveData<Event<AttachSurfaceGestures?>> = surfaceEvent


    /** Live data to notify observer of navigation events. */
    private val navigationEvent = MutableLiveData<Event<NavigationEvent?>>()

    /** Observe for navigation events. */
    val navigation: LiveData<Event<NavigationEvent?>> = navigationEvent


    /** Event posted by [onDismiss] when [isConfirmed] returns false. */
    private val acceptEvent = MutableLiveData<Event<Unit?>>()

    /** Observe for accept events. */
    val accept: LiveData<Event<Unit?>> = acceptEvent


    /** Live data to notify observer to handle loader state. */
    private val loaderEvent = MutableLiveData<Event<LoaderState?>>(Event(LoaderState(true)))

    /** Observe for loader state updates. */
    val loader: LiveData<Event<LoaderState?>> = loaderEvent


    /** Live data to handle the error event. */
    private val errorEvent = MutableLiveData<Event<Exception?>?>()

    /** Observe for error events. */
    val error: LiveData<Event<Exception?>?> = errorEvent


    /** Event posted by [onDismiss] when [isConfirmed] returns true. */
    private val dismissEvent = MutableLiveData<Event<Unit?>>()

    /** Observe for dismissing updates. */
    val dismiss: LiveData<Event<Unit?>> = dismissEvent



    /*
    --- Canvas drawing tray management region ---
    */

    private val trayState: MutableLiveData<DrawEraseState> =
        MutableLiveData(DrawEraseState(false))

    /** A live update event channel which reflects the state update of draw and erase tray. */
    val trayLive: LiveData<DrawEraseState> = trayState


    /** Returns the state of the draw and erase tray. */
    override fun getLifecycleOwner(): LiveData<DrawEraseState> = trayLive


    /**
     * Replaces the whole state with fixed flags instead of copying it. The let only keeps a null
     * current value null.
     */
    final override fun hideTray() {
        trayState.postValue(trayState.value?.let { DrawEraseState(true, true, true, false) })
    }

    /**
     * The copy keeps every other field of the current state. If several posts land before the main
     * thread runs, only the last one is delivered.
     */
    final override fun showTray() {
        trayState.postValue(trayState.value?.copy(
            trayVisible = true,
            eraseSelected = false,
            drawSelected = false
        ))
    }

    /**
     * Hides the tray and clears both draw and erase, keeping all other fields.
     */
    final override fun reset() {
        trayState.postValue(trayState.value?.copy(
            trayVisible = false,
            eraseSelected = false,
            drawSelected = false
        ))
    }

    /**
     * Like [hideTray], this builds a fresh state, so any other fields of the current state are
     * dropped.
     */
    final override fun clearDrawing() {
        trayState.postValue(trayState.value?.let { DrawEraseState(true, true, false, true) })
    }

    /**
     * Canvas view that the render commands are applied to.
     *
     * @return Canvas view.
     */
    abstract fun canvasView(): CanvasView


    /*
    --- Navigation Region ---
    */


    private val debouncer = DebouncedRunner(1000L)

    /**
     * Decides which event [onDismiss] posts; subclasses may override it.
     *
     * @return true to post a dismiss event, false to post an accept event.
     */
    open suspend fun isConfirmed(): Boolean = false


    /**
     * Uses the same 1000 ms debouncer as [onDismiss], so navigation and dismiss requests pass
     * through one runner.
     */
    final override fun onNavigationEvent(event: NavigationEvent) {
        debouncer.debounce({
            navigationEvent.postValue(Event(event))
        }, viewModelScope)
    }

    /**
     * true selects PLACEHOLDER and false selects RENDERABLE. The command runs off the main thread
     * and is cancelled when the view model is cleared.
     */
    final override fun onResult(placeholder: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            val mode = if (placeholder) RenderMode.PLACEHOLDER else RenderMode.RENDERABLE
            RenderModeCommand(canvasView(), mode).execute()
        }
    }

    final override fun setRenderMode(mode: RenderMode) {
        modeEvent.postValue(Event(mode))
    }

    /** Posts a loader state on the main dispatcher. */
    final override suspend fun requestRender() {
        // The caller suspends until the main dispatcher has queued the post. Delivery still waits
        // for a later main-loop pass because postValue is used.
        withContext(Dispatchers.Main) {
            renderRequest.postValue(Event(true))
        }
    }

    /** Posts the placeholder with its base dimensions. */
    final override fun showPlaceholder(
        placeholder: GLPlaceholder,
        dimensions: Dimensions
    ) {
        // The placeholder reaches observers of [renderable], not [sheet].
        renderableEvent.postValue(Event(AttachRenderable(placeholder, dimensions)))
    }

    /** Posts a dismiss event when [isConfirmed] returns true, otherwise an accept event. */
    final override fun onDismiss() {
        // [isConfirmed] is suspending, so it is evaluated inside the debounced block in
        // viewModelScope.
        debouncer.debounce({
            if (isConfirmed()) {
                dismissEvent.postValue(Event(Unit))
            } else {
                acceptEvent.postValue(Event(Unit))
            }
        }, viewModelScope)
    }

    /** Posts the graph with its base dimensions. */
    final override fun onGraphBuilt(
        graph: Graph,
        dimensions: Dimensions
    ) {
        // Graphs go to [sheet], keeping them apart from placeholders posted to [renderable].
        sheetEvent.postValue(Event(AttachRenderable(graph, dimensions)))
    }

    /** A command changed GL state: the GL view is to draw a new frame. */
    val renderRequest = MutableLiveData<Event<Boolean>>()

    /** The draw and erase tray state, for the subclass to enable or reset. */
    protected val _drawEraseState: MutableLiveData<DrawEraseState> get() = trayState

    protected fun postSurface(gestures: AttachSurfaceGestures) = surfaceEvent.postValue(Event(gestures))
}
