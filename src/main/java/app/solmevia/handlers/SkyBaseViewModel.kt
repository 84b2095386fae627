/*
 * Base view model that turns callbacks from the taskbar, draw/erase tools, navigation and
 * rendering into LiveData the fragment observes. Most outputs are one-shot Event wrappers, each
 * kept in a private mutable field and exposed as read-only LiveData, while the toolbar holds a
 * plain DrawEraseState. Callbacks that may come from any thread use postValue; those that set
 * value directly must run on the main thread. Navigation and dismiss clicks share one
 * DebouncedRunner, and subclasses choose through isAnyLocked which dismiss event fires.
 */
package app.solmevia.handlers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import graph.Graph
import app.animation.BooleanCallback
import app.animation.LoaderState
import app.animation.NavigationEvent
import app.animation.NavigationListener
import render.RenderOpListener
import editor.drawerase.DrawEraseActions
import editor.drawerase.DrawEraseState
import editor.drawerase.copy
import image.geometry.Dimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taskbar.TaskbarContract
import app.editing.session.EditingSession
import app.framework.utils.DebouncedRunner
import app.framework.utils.Event
import app.dravevel.placeholder.RenderMode
import app.dravevel.placeholder.GLPlaceholder

abstract class SkyBaseViewModel(
    editingSession: EditingSession
) : ViewModel(),
    TaskbarContract,
    DrawEraseActions,
    NavigationListener,
    RenderOpListener,
    BooleanCallback {

    private val _dismiss = MutableLiveData<Event<Unit>>()
    val dismissEvents: LiveData<Event<Unit>> = _dismiss

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loadingEvents: LiveData<Event<Boolean>> = _loading

    private val _retry = MutableLiveData<Event<Unit>>()
    val retryEvents: LiveData<Event<Unit>> = _retry

    private val _preview = MutableLiveData<Event<AttachRenderable>>()
    val previewEvents: LiveData<Event<AttachRenderable>> = _preview

    private val _share = MutableLiveData<Event<AttachRenderable>>()
    val shareEvents: LiveData<Event<AttachRenderable>> = _share

    private val _imageRequest = MutableLiveData<Event<Unit>>()

    private val _export = MutableLiveData<Event<RenderMode>>()
    val filterEvents: LiveData<Event<RenderMode>> = _export

    private val _cancelClick = MutableLiveData<Event<NavigationEvent>>()
    val cancelEvents: LiveData<Event<NavigationEvent>> = _cancelClick

    private val _acceptClick = MutableLiveData<Event<Unit>>()
    val acceptEvents: LiveData<Event<Unit>> = _acceptClick

    /**
     * The initial Event around a default LoaderState means observers get a value as soon as they
     * subscribe.
     */
    val sliderState = MutableLiveData<Event<LoaderState>>(
        Event(
            LoaderState(
            )
        )
    )
    val sliderStates: LiveData<Event<LoaderState>> = sliderState

    val errorEvent = MutableLiveData<Event<Exception>>()
    val errorEvents: LiveData<Event<Exception>> = errorEvent

    val proceedEvent = MutableLiveData<Event<Unit>>()
    val proceedEvents: LiveData<Event<Unit>> = proceedEvent

    /**
     * Starts with the tray hidden and every other flag at its DrawEraseState default.
     */
    internal val _toolbar = MutableLiveData<DrawEraseState>(
        DrawEraseState(
            trayVisible = false
        )
    )
    val toolbarStates: LiveData<DrawEraseState> = _toolbar

    /**
     * Shared by onNavigationEvent and onDismiss, so clicks on both paths go through the same
     * debouncer.
     */
    private val debouncer = DebouncedRunner(1000L)

    /**
     * Subclasses override this; with the default false, onDismiss always emits an accept event.
     */
    open suspend fun isAnyLocked(): Boolean = false

    final override fun onResult(value: Boolean) {
        // The loading event carries the inverse of the result: true gives Event(false) and false
        // gives Event(true).
        _loading.postValue(Event(value.not()))
    }

    fun updateSliderState(sliderState: LoaderState) {
        // Sets value directly, so it must be called on the main thread.
        this.sliderState.value = Event(sliderState)
    }

    final override fun onNavigationEvent(event: NavigationEvent) {
        // The cancel event is set only when the debouncer runs the block in viewModelScope.
        debouncer.launchDebounced({ _cancelClick.value = Event(event) }, viewModelScope)
    }

    final override suspend fun requestRender() {
        // Main is needed because LiveData value may only be set there, and the caller suspends
        // until the event is set.
        withContext(Dispatchers.Main) {
            _dismiss.value = Event(Unit)
        }
    }

    final override fun setRenderMode(mode: RenderMode) {
        // If several modes are posted before the main thread runs, postValue delivers only the
        // latest.
        _export.postValue(Event(mode))
    }

    final override fun onGraphBuilt(graph: Graph, dimensions: Dimensions) {
        // Graph and dimensions travel together as one AttachRenderable on previewEvents.
        _preview.postValue(Event(AttachRenderable(graph, dimensions)))
    }

    final override fun showPlaceholder(source: GLPlaceholder, dimensions: Dimensions) {
        // The placeholder is wrapped the same way but goes to shareEvents.
        _share.postValue(Event(AttachRenderable(source, dimensions)))
    }

    final override fun reset() {
        // copy keeps enabled unchanged, and a null state stays null.
        _toolbar.value = _toolbar.value?.copy(
            eraseSelected = false,
            trayVisible = false,
            drawSelected = false
        )
    }

    final override fun clearDrawing() {
        // Opens the tray with erase selected instead of draw; enabled is kept, and a null state
        // stays null.
        _toolbar.value = _toolbar.value?.copy(
            trayVisible = true,
            drawSelected = false,
            eraseSelected = true
        )
    }

    final override fun showTray() {
        // Unlike reset, this builds a fresh state with enabled forced true, so any field not
        // listed takes its constructor default; a null state stays null.
        _toolbar.value = if (_toolbar.value != null) {
            DrawEraseState(
                enabled = true,
                trayVisible = true,
                drawSelected = true,
                eraseSelected = false
            )
        } else {
            null
        }
    }

    final override fun hideTray() {
        // Builds a fresh state like showTray, but with erase selected instead of draw; a null
        // state stays null.
        _toolbar.value = if (_toolbar.value != null) {
            DrawEraseState(
                enabled = true,
                trayVisible = true,
                drawSelected = false,
                eraseSelected = true
            )
        } else {
            null
        }
    }

    /**
     * Hands out toolbarStates so callers can observe the toolbar state.
     */
    final override fun getLifecycleOwner(): LiveData<DrawEraseState> = toolbarStates

    final override fun onDismiss() {
        // The debounced block starts a coroutine because isAnyLocked suspends; viewModelScope runs
        // on the main dispatcher, so setting value inside it is allowed.
        debouncer.launchDebounced({ viewModelScope.launch {
            if (isAnyLocked()) {
                proceedEvent.value = Event(Unit)
            } else {
                _acceptClick.value = Event(Unit)
            }
        } }, viewModelScope)
    }
}
