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
import h7.RenderOpListener
import editor.drawerase.DrawEraseActions
import editor.drawerase.DrawEraseState
import image.geometry.Dimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import taskbar.TaskbarContract
import app.editing.session.EditingSession
import app.framework.utils.DebouncedRunner
import app.framework.utils.Event
import app.dravevel.placeholder.RenderMode
import app.dravevel.placeholder.RenderSource

/**
 * Base for the sky screen view models. One-shot UI signals are wrapped in Event; toolbar state is
 * plain LiveData. Subclasses override isPremium to change where accept leads.
 */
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

    private val _preview = MutableLiveData<Event<SkyResult>>()
    val previewEvents: LiveData<Event<SkyResult>> = _preview

    private val _share = MutableLiveData<Event<SkyResult>>()
    val shareEvents: LiveData<Event<SkyResult>> = _share

    private val _imageRequest = MutableLiveData<Event<Unit>>()

    private val _export = MutableLiveData<Event<RenderMode>>()
    val filterEvents: LiveData<Event<RenderMode>> = _export

    private val _cancelClick = MutableLiveData<Event<NavigationEvent>>()
    val cancelEvents: LiveData<Event<NavigationEvent>> = _cancelClick

    private val _acceptClick = MutableLiveData<Event<Unit>>()
    val acceptEvents: LiveData<Event<Unit>> = _acceptClick

    /**
     * Starts with markers shown and the slider editable, so the first observer gets a state
     * without waiting for an update.
     */
    private val _slider = MutableLiveData<Event<LoaderState>>(
        Event(
            LoaderState(
                showMarkers = true,
                editable = true
            )
        )
    )
    val sliderStates: LiveData<Event<LoaderState>> = _slider

    private val _error = MutableLiveData<Event<Exception>>()
    val errorEvents: LiveData<Event<Exception>> = _error

    private val _proceed = MutableLiveData<Event<Unit>>()
    val proceedEvents: LiveData<Event<Unit>> = _proceed

    private val _toolbar = MutableLiveData<DrawEraseState>(
        DrawEraseState(
            isToolbarVisible = false
        )
    )
    val toolbarStates: LiveData<DrawEraseState> = _toolbar

    /**
     * Navigation and accept clicks share this one 1000 ms debouncer.
     */
    private val debouncer = DebouncedRunner(delay = 1000L)

    open suspend fun isPremium(): Boolean = false

    /**
     * true means the result is ready, so the loading flag is the inverse. postValue lets this be
     * called from any thread.
     */
    final override fun onResult(value: Boolean) {
        _loading.postValue(Event(value.not()))
    }

    fun updateSliderState(sliderState: LoaderState) {
        // setValue, so callers must be on the main thread.
        _slider.value = Event(sliderState)
    }

    final override fun onNavigationEvent(event: NavigationEvent) {
        debouncer.launchDebounced({ _cancelClick.value = Event(event) }, viewModelScope)
    }

    /**
     * Callers may suspend on a background dispatcher, and setValue must run on main.
     */
    final override suspend fun onDismiss() {
        withContext(Dispatchers.Main) {
            _dismiss.value = Event(Unit)
        }
    }

    final override fun onRenderMode(mode: RenderMode) {
        _export.value = Event(mode)
    }

    final override fun onPreview(graph: Graph, dimensions: Dimensions) {
        _preview.value = Event(SkyResult(graph, dimensions))
    }

    final override fun onShare(source: RenderSource, dimensions: Dimensions) {
        _share.value = Event(SkyResult(source, dimensions))
    }

    /**
     * copy keeps isToolbarVisible and any other fields. A null state stays null.
     */
    final override fun reset() {
        _toolbar.value = _toolbar.value?.copy(
            isEraserToolSelected = false,
            isToolVisible = false,
            isDrawToolSelected = false
        )
    }

    final override fun onRender() {
        _toolbar.value = _toolbar.value?.copy(
            isToolVisible = true,
            isDrawToolSelected = false,
            isEraserToolSelected = true
        )
    }

    final override fun showTray() {
        // Builds a fresh state with the draw tool selected instead of copying. It only replaces an
        // existing state; null stays null.
        _toolbar.value = if (_toolbar.value != null) {
            DrawEraseState(
                isToolbarVisible = true,
                isToolVisible = true,
                isDrawToolSelected = true,
                isEraserToolSelected = false
            )
        } else {
            null
        }
    }

    final override fun hideTray() {
        // Same as showTray, except the eraser is selected instead of draw.
        _toolbar.value = if (_toolbar.value != null) {
            DrawEraseState(
                isToolbarVisible = true,
                isToolVisible = true,
                isDrawToolSelected = false,
                isEraserToolSelected = true
            )
        } else {
            null
        }
    }

    final override fun getToolbarStateLiveData(): LiveData<DrawEraseState> = toolbarStates

    final override fun onAcceptClick() {
        debouncer.launchDebounced({
            // isPremium suspends inside the debounced coroutine. Premium goes to proceedEvents,
            // everyone else to acceptEvents.
            if (isPremium()) {
                _proceed.value = Event(Unit)
            } else {
                _acceptClick.value = Event(Unit)
            }
        }, viewModelScope)
    }
}
