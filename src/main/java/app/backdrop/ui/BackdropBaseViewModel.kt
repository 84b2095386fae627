/*
 * Turns callbacks from the draw/erase panel, taskbar, render operations and navigation into
 * LiveData events for the backdrop screen. Each event is a MutableLiveData written here, paired
 * with a read-only LiveData view for observers. Accept and cancel clicks share one debouncer.
 * Accept then awaits checkPermission and posts either a retry or an accept event. Draw/erase flags
 * live in panelInfo. Values assigned through value must be set on the main thread, so two suspend
 * methods first switch to Dispatchers.Main.
 */
package app.backdrop.ui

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
import editor.drawerase.copy
import kotlinx.coroutines.launch
import graph.Graph
import image.geometry.Dimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import taskbar.TaskbarContract

abstract class BackdropBaseViewModel constructor(
    editingSession: EditingSession
) : ViewModel(), DrawEraseActions, TaskbarContract, RenderOpListener, NavigationListener, BooleanCallback {

    val saveEvent = MutableLiveData<Event<Unit>>()
    val saveEventView: LiveData<Event<Unit>> = saveEvent


    val sliderVisibleEvent = MutableLiveData<Event<Boolean>>()
    val sliderVisibleView: LiveData<Event<Boolean>> = sliderVisibleEvent

    val discardEvent = MutableLiveData<Event<Unit>>()
    val discardEventView: LiveData<Event<Unit>> = discardEvent

    val maskEvent = MutableLiveData<Event<AttachRenderable>>()
    val maskEventView: LiveData<Event<AttachRenderable>> = maskEvent

    val drawEvent = MutableLiveData<Event<AttachRenderable>>()
    val drawEventView: LiveData<Event<AttachRenderable>> = drawEvent

    val pendingState = MutableLiveData<Any>()

    val selectEvent = MutableLiveData<Event<RenderMode>>()
    val selectEventView: LiveData<Event<RenderMode>> = selectEvent

    val cancelEvent = MutableLiveData<Event<NavigationEvent>>()
    val cancelEventView: LiveData<Event<NavigationEvent>> = cancelEvent

    val acceptEvent = MutableLiveData<Event<Unit>>()
    val acceptEventView: LiveData<Event<Unit>> = acceptEvent

    /**
     * Starts with the loader shown for inference, so an observer that attaches before any update
     * sees the loading panel.
     */
    val panelState = MutableLiveData(Event(LoaderState(isVisible = true, forInference = true)))
    val panelStateView: LiveData<Event<LoaderState>> = panelState

    val errorEvent = MutableLiveData<Event<Exception>>()
    val errorEventView: LiveData<Event<Exception>> = errorEvent

    val retryEvent = MutableLiveData<Event<Unit>>()
    val retryEventView: LiveData<Event<Unit>> = retryEvent

    /**
     * Starts non-null; the panel methods below only produce a non-null state while the current
     * value is non-null.
     */
    val panelInfo = MutableLiveData(DrawEraseState(false))
    val panelInfoView: LiveData<DrawEraseState> = panelInfo

    /**
     * One runner serves both accept and cancel, so the two clicks go through the same debouncing,
     * constructed with 1000.
     */
    private val debouncer = DebouncedRunner(1000)

    /**
     * Returns false by default, so accept posts acceptEvent unless a subclass overrides this; true
     * sends retryEvent instead.
     */
    open suspend fun checkPermission(): Boolean = false

    // Runs on the main dispatcher.
    suspend fun processInBackground() = withContext(Dispatchers.Main) {
        saveEvent.value = Event(Unit)
    }

    fun onAcceptClick() {
        // The debounced block starts a coroutine in viewModelScope, so the event is posted only
        // after checkPermission returns; postValue allows this from any thread.
        debouncer.launchDebounced({ viewModelScope.launch {
            val requiresRetry = checkPermission()
            if (requiresRetry) {
                retryEvent.postValue(Event(Unit))
            } else {
                acceptEvent.postValue(Event(Unit))
            }
        } }, viewModelScope)
    }

    fun onCancelClick(event: NavigationEvent) {
        debouncer.launchDebounced({
            cancelEvent.postValue(Event(event))
        }, viewModelScope)
    }

    /** The bottom bar's apply button. */
    override fun onDismiss() = onAcceptClick()

    /** The bottom bar's close button asks before leaving. */
    override fun onNavigationEvent(navigationEvent: NavigationEvent) = onCancelClick(navigationEvent)

    /** A GL command changed the graph: the surface draws a new frame. */
    override suspend fun requestRender() = withContext(Dispatchers.Main) {
        // Fires discardEvent. It assigns value directly, which is why it first switches to Main.
        discardEvent.value = Event(Unit)
    }

    override fun onResult(result: Boolean) {
        // Inverted: a true result hides the slider and false shows it. Because value is set
        // directly, callers must be on the main thread.
        sliderVisibleEvent.value = Event(!result)
    }

    override fun onGraphBuilt(renderable: Graph, outputSize: Dimensions) {
        // Pairs the graph with its output size so observers get both in one event.
        maskEvent.postValue(Event(AttachRenderable(renderable, outputSize)))
    }

    override fun showPlaceholder(renderable: GLPlaceholder, outputSize: Dimensions) {
        // Same pairing as onGraphBuilt but on drawEvent, so observers can tell a placeholder from
        // a built graph.
        drawEvent.postValue(Event(AttachRenderable(renderable, outputSize)))
    }

    override fun setRenderMode(renderMode: RenderMode) {
        selectEvent.postValue(Event(renderMode))
    }

    override fun getLifecycleOwner(): LiveData<DrawEraseState> =
        panelInfoView

    /**
     * Clears the tray and selection flags of the DrawErase panel.
     */
    override fun reset() {
        // copy keeps the other fields of the current state; if panelInfo holds null, null is
        // posted again.
        panelInfo.postValue(panelInfo.value?.copy(
            trayVisible = false,
            eraseSelected = false,
            drawSelected = false
        ))
    }

    override fun showTray() {
        panelInfo.postValue(panelInfo.value?.copy(
            trayVisible = true,
            eraseSelected = false,
            drawSelected = true
        ))
    }

    override fun hideTray() {
        // Replaces the state with fixed values instead of copying, so nothing from the current
        // state carries over; null stays null.
        panelInfo.postValue(if (panelInfo.value != null) DrawEraseState(true, true, false, true) else null)
    }

    override fun clearDrawing() {
        // Also a fixed replacement state; it differs from hideTray only in its last two flags.
        panelInfo.postValue(if (panelInfo.value != null) DrawEraseState(true, true, true, false) else null)
    }
}
