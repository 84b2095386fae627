/*
 * Base view model for the adjust screens: it turns callbacks from the taskbar, the draw/erase
 * toolbar, the renderer and navigation into LiveData streams that the UI observes. Most streams
 * pair a private or protected MutableLiveData with a read-only LiveData view, and their payloads
 * are wrapped in Event. The renderer and result callbacks use postValue, so they may arrive off
 * the main thread, while loadData switches to Main before it sets a value. Navigation and dismiss
 * clicks share one DebouncedRunner, and where they lead depends on isDirty and the overridable
 * hasUnsavedChanges.
 */
package app.adjust

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.animation.BooleanCallback
import app.animation.LoaderState
import app.animation.NavigationEvent
import app.animation.NavigationListener
import app.editing.session.EditingSession
import app.framework.utils.DebouncedRunner
import app.framework.utils.Event
import app.dravevel.placeholder.GLPlaceholder
import app.dravevel.placeholder.RenderMode
import androidx.lifecycle.viewModelScope
import app.framework.utils.launchDebounced
import render.RenderOpListener
import editor.drawerase.DrawEraseActions
import editor.drawerase.DrawEraseState
import editor.drawerase.copy
import graph.Graph
import image.geometry.Dimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import taskbar.TaskbarContract

abstract class AdjustBaseViewModel(
    editingSession: EditingSession,
) : ViewModel(),
    TaskbarContract,
    DrawEraseActions,
    RenderOpListener,
    BooleanCallback,
    NavigationListener {

    private val _editEvent = MutableLiveData<Event<AttachRenderable>>()
    val editEvent: LiveData<Event<AttachRenderable>> = _editEvent

    private val _navigateEvent = MutableLiveData<Event<AttachRenderable>>()
    val navigateEvent: LiveData<Event<AttachRenderable>> = _navigateEvent

    private val loadEventFlow = MutableLiveData<Event<Unit>>()
    val loadEvent: LiveData<Event<Unit>> = loadEventFlow

    private val closeEventFlow = MutableLiveData<Event<NavigationEvent>>()
    val closeEvent: LiveData<Event<NavigationEvent>> = closeEventFlow

    protected val acceptEventFlow = MutableLiveData<Event<Unit>>()
    val acceptEvent: LiveData<Event<Unit>> = acceptEventFlow

    /**
     * Protected and without an initial value, so observers receive nothing until a subclass sets
     * it.
     */
    protected val isLoading = MutableLiveData<Any>()

    private val applySource = MutableLiveData<Event<Unit>>()
    val apply: LiveData<Event<Unit>> = applySource

    /**
     * Starts with a visible loader, so the UI shows loading from its first observation until a new
     * state replaces it.
     */
    val loadingState =
        MutableLiveData(Event(LoaderState(isVisible = true)))
    val uiState: LiveData<Event<LoaderState>> = loadingState

    private val renderModeSource = MutableLiveData<Event<RenderMode>>()
    val message: LiveData<Event<RenderMode>> = renderModeSource

    /**
     * Read by onNavigationEvent: when true the caller's event is forwarded, otherwise a forced
     * back navigation is sent.
     */
    var isDirty: Boolean = false

    private val boolEventSource = MutableLiveData<Event<Boolean>>()
    val boolEvent: LiveData<Event<Boolean>> = boolEventSource

    val errorSource = MutableLiveData<Event<Exception>>()
    val error: LiveData<Event<Exception>> = errorSource

    /**
     * Starts with a value, which the tray methods below need because each one does nothing while
     * the value is null.
     */
    val toolbarState = MutableLiveData(
        DrawEraseState(
            enabled = false
        )
    )

    /**
     * Shared by onNavigationEvent and onDismiss, so both click paths are throttled by the same
     * runner.
     */
    private val clickThrottle = DebouncedRunner(1000L)

    override fun hideTray() {
        // Builds a fresh state rather than copying, so every current flag is replaced by these
        // fixed values.
        toolbarState.value = toolbarState.value?.let {
            DrawEraseState(true, true, false, true)
        }
    }

    override fun reset() {
        // Keeps the current enabled flag.
        toolbarState.value = toolbarState.value?.run {
            copy(enabled, false, false, false)
        }
    }

    override fun clearDrawing() {
        // Like hideTray, this discards the current flags, and the old value is only checked for
        // null.
        toolbarState.value = toolbarState.value?.let {
            DrawEraseState(true, true, true, false)
        }
    }

    override fun showTray() {
        // Keeps the current enabled flag.
        toolbarState.value = toolbarState.value?.run {
            copy(enabled, true, false, false)
        }
    }

    /**
     * Defaults to false, so onDismiss in this class always emits acceptEvent unless a subclass
     * overrides this check.
     */
    open suspend fun hasUnsavedChanges(): Boolean = false

    suspend fun loadData() {
        // LiveData.setValue must run on the main thread, so this suspend function can be called
        // from any dispatcher.
        withContext(Dispatchers.Main) {
            loadEventFlow.value = Event(Unit)
        }
    }

    override fun onNavigationEvent(event: NavigationEvent) {
        val scope = viewModelScope
        clickThrottle.launchDebounced(
            action = {
                if (isDirty) {
                    closeEventFlow.value = Event(event)
                } else {
                    // A clean screen ignores the requested event and always sends a forced back
                    // navigation.
                    closeEventFlow.value = Event(NavigationEvent.ForceNavigateBack)
                }
            },
            scope = scope
        )
    }

    override fun onResult(v: Boolean) {
        // Posts the negation of v, so boolEvent observers receive true when the callback reports
        // false.
        boolEventSource.postValue(Event(!v))
    }

    override fun onGraphBuilt(graph: Graph, dimensions: Dimensions) {
        // Graph renders go to navigateEvent, while placeholder renders go to editEvent. The GL
        // commands call these off the main thread, hence postValue.
        _navigateEvent.postValue(Event(AttachRenderable(graph, dimensions)))
    }

    override fun showPlaceholder(placeholder: GLPlaceholder, dimensions: Dimensions) {
        _editEvent.postValue(Event(AttachRenderable(placeholder, dimensions)))
    }

    /**
     * The suspend check hasUnsavedChanges runs inside the throttled action; true emits apply and
     * false emits acceptEvent.
     */
    override fun onDismiss() {
        val scope = viewModelScope
        clickThrottle.launchDebounced(
            action = {
                if (hasUnsavedChanges()) {
                    applySource.value = Event(Unit)
                } else {
                    acceptEventFlow.value = Event(Unit)
                }
            },
            scope = scope
        )
    }

    /**
     * Exposes toolbarState read-only, so the toolbar observes the same object that the tray
     * methods replace.
     */
    override fun getLifecycleOwner(): LiveData<DrawEraseState> = toolbarState

    override fun setRenderMode(mode: RenderMode) {
        // postValue lets render code on any thread switch the mode, and observers read it through
        // message.
        renderModeSource.postValue(Event(mode))
    }
}
