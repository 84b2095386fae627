/*
 * Turns editor callbacks from the taskbar, draw-erase, render and navigation contracts into
 * LiveData streams that the screen observes. The render-mode, graph, placeholder and result
 * callbacks use postValue. requestRender switches to Dispatchers.Main before setting a value, and
 * the navigation and dismiss paths set values inside viewModelScope. Draw-erase state is held in
 * __uiState, which same-module code such as showFeature also writes. Subclasses decide through
 * shouldConfirm whether a dismiss asks for confirmation or retries.
 */
package app.clothes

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
import render.RenderOpListener
import editor.drawerase.DrawEraseActions
import editor.drawerase.DrawEraseState
import graph.Graph
import image.geometry.Dimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import taskbar.TaskbarContract

abstract class ClothesBaseViewModel(
    editingSession: EditingSession
) : ViewModel(),
    TaskbarContract,
    DrawEraseActions,
    RenderOpListener,
    BooleanCallback,
    NavigationListener {

    private val __discardEvent = MutableLiveData<Event<Unit>>()
    val discardEvents: LiveData<Event<Unit>> = __discardEvent

    private val __loadingEvent = MutableLiveData<Event<Boolean>>()
    val loadingEvents: LiveData<Event<Boolean>> = __loadingEvent

    private val __applyEvent = MutableLiveData<Event<Unit>>()
    val applyEvents: LiveData<Event<Unit>> = __applyEvent

    private val __maskSelectedEvent = MutableLiveData<Event<AttachRenderable>>()
    val maskSelectedEvents = __maskSelectedEvent

    private val __selectionEvent = MutableLiveData<Event<AttachRenderable>>()
    val selectionEvents: LiveData<Event<AttachRenderable>> = __selectionEvent

    val previewState = MutableLiveData<Any>()

    private val __colorEvent = MutableLiveData<Event<RenderMode?>>()
    val colorEvents: LiveData<Event<RenderMode?>> = __colorEvent

    private val __renderEvent = MutableLiveData<Event<NavigationEvent>>()
    val renderEvents: LiveData<Event<NavigationEvent>> = __renderEvent

    private val __retryEvent = MutableLiveData<Event<Unit>>()
    val retryEvents: LiveData<Event<Unit>> = __retryEvent

    /**
     * Starts as a visible loader flagged for inference, so observers see a loading toolbar until
     * updateToolbar sets another state, as showFeature does once a feature is set up.
     */
    private val __toolbarState = MutableLiveData(
        Event(LoaderState(isVisible = true, forInference = true))
    )
    val toolbarStates: LiveData<Event<LoaderState>> = __toolbarState

    val errorEvent = MutableLiveData<Event<Exception>>()
    val errorEvents: LiveData<Event<Exception>> = errorEvent

    private val __confirmEvent = MutableLiveData<Event<Unit>>()
    val confirmEvents: LiveData<Event<Unit>> = __confirmEvent

    /**
     * Internal rather than private so that same-module extensions such as showFeature can copy it
     * with enabled = true. Observers get the read-only uiStates view.
     */
    internal val __uiState = MutableLiveData(DrawEraseState())
    val uiStates: LiveData<DrawEraseState> = __uiState

    /**
     * One runner instance serves both onNavigationEvent and onDismiss, so the two paths go through
     * the same debouncer.
     */
    private val clickDebouncer = DebouncedRunner(1_000L)


    override fun clearDrawing() {
        __uiState.value = DrawEraseState(true, true, false, true)
    }

    override fun showTray() {
        __uiState.value = DrawEraseState(__uiState.value?.enabled ?: true, true, false, true)
    }

    override fun hideTray() {
        __uiState.value = DrawEraseState(true, true, true, false)
    }

    /**
     * Only the current enabled value is carried over, and the other three flags are cleared. Here
     * a missing state falls back to false, while showTray falls back to true.
     */
    override fun reset() {
        // Reset everything to inactive/default
        __uiState.value = DrawEraseState(__uiState.value?.enabled ?: false, false, false, false)
    }

    override fun getLifecycleOwner() = uiStates

    override fun setRenderMode(renderMode: RenderMode) {
        __colorEvent.postValue(Event(renderMode))
    }

    override fun onGraphBuilt(graph: Graph, dimensions: Dimensions) {
        __maskSelectedEvent.postValue(Event(AttachRenderable(graph, dimensions)))
    }

    override fun showPlaceholder(placeholder: GLPlaceholder, dimensions: Dimensions) {
        __selectionEvent.postValue(Event(AttachRenderable(placeholder, dimensions)))
    }

    override fun onResult(value: Boolean) {
        // The loading flag is the inverse of the result: onResult(true) posts Event(false), and
        // onResult(false) posts Event(true).
        __loadingEvent.postValue(Event(!value))
    }

    override fun onNavigationEvent(event: NavigationEvent) {
        clickDebouncer.launchDebounced(
            { __renderEvent.value = Event(event) },
            viewModelScope
        )
    }

    override fun onDismiss() {
        // shouldConfirm is a suspend function, so the check runs in its own viewModelScope
        // coroutine. True emits a confirm event, and false (the base default) emits a retry event.
        clickDebouncer.launchDebounced(
            {
                viewModelScope.launch {
                when {
                    shouldConfirm() -> __confirmEvent.value = Event(Unit)
                    else -> __retryEvent.value = Event(Unit)
                }
                }
            },
            viewModelScope
        )
    }

    open suspend fun shouldConfirm(): Boolean = false

    override suspend fun requestRender() {
        // LiveData.value may only be set on the main thread, and this suspend callback can be
        // called from any dispatcher, so the apply event is set inside
        // withContext(Dispatchers.Main).
        withContext(Dispatchers.Main) {
            __applyEvent.value = Event(Unit)
        }
    }

    fun updateToolbar(state: LoaderState) {
        __toolbarState.value = Event(state)
    }
}
