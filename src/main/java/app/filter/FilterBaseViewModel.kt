/*
 * Base view model for a filter screen that turns render callbacks, tray actions and navigation
 * into LiveData posts for the view. onGraphBuilt, showPlaceholder and setRenderMode post
 * AttachRenderable or RenderMode values, while onResult runs a RenderModeCommand on a background
 * dispatcher and requestRender moves to the main dispatcher to run the subclass's process(). Tray
 * methods rewrite the nullable DrawEraseState in bottomBarData. Navigation and dismiss events both
 * go through one debounced runner before anything is posted.
 */
package app.filter

import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.ViewModel

import androidx.lifecycle.viewModelScope

import app.animation.BooleanCallback

import app.animation.LoaderState

import app.animation.NavigationEvent

import app.animation.NavigationListener

import app.editing.session.EditingSession

import app.enhance.render.MaskFilterRenderOp

import app.framework.utils.DebouncedRunner

import app.framework.utils.Event
import app.framework.utils.launchDebounced

import app.dravevel.placeholder.GLPlaceholder

import app.dravevel.placeholder.RenderMode

import commands2.RenderModeCommand

import editor.drawerase.DrawEraseActions

import editor.drawerase.DrawEraseState
import editor.drawerase.copy

import graph.Graph

import render.RenderOpListener

import image.geometry.Dimensions

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.launch

import kotlinx.coroutines.withContext

import taskbar.TaskbarContract

abstract class FilterBaseViewModel(
    editingSession: EditingSession
) : ViewModel(), TaskbarContract, DrawEraseActions, RenderOpListener,
    BooleanCallback, NavigationListener {

    /**
     * Each public name here is the same MutableLiveData object as its Data field, not a read-only
     * view.
     */
    val messageData = MutableLiveData<Event<String>>()
    val message = messageData

    val compareEnabledData = MutableLiveData<Event<Boolean>>()
    val compareEnabled = compareEnabledData

    val renderableData = MutableLiveData<Event<AttachRenderable>>()
    val renderable = renderableData

    val placeholderData = MutableLiveData<Event<AttachRenderable>>()
    val placeholder = placeholderData

    val renderOpData = MutableLiveData<Event<RenderMode>>()

    val gesturesData = MutableLiveData<Event<AttachSurfaceGestures>>()
    val gestures = gesturesData

    val compareOpData = MutableLiveData<Event<NavigationEvent>>()
    val compareOp = compareOpData

    val acceptData = MutableLiveData<Event<Unit>>()
    val accept = acceptData

    /**
     * Starts with a LoaderState(true) event, so an observer attached before any work sees the
     * loading state at once.
     */
    val loadingData = MutableLiveData<Event<LoaderState>>(Event(LoaderState(true)))
    val loading = loadingData

    val errorData = MutableLiveData<Event<Exception>>()
    val error = errorData

    val cancelData = MutableLiveData<Event<Unit>>()
    val cancel = cancelData

    // Bottom tray
    val bottomBarData = MutableLiveData<DrawEraseState?>(DrawEraseState(trayVisible = false))
    val bottomBar get() = bottomBarData

    /**
     * One runner serves both onNavigationEvent and onDismiss.
     */
    val throttler = DebouncedRunner(1000)

    /**
     * Called again each time onResult runs.
     */
    abstract fun filterRenderOp(): MaskFilterRenderOp

    /**
     * A null state stays null. Otherwise the tray is shown with neither tool selected.
     */
    override fun showTray() {
        bottomBarData.postValue(
            if (bottomBarData.value != null) DrawEraseState(
                enabled = true,
                trayVisible = true,
                eraseSelected = false,
                drawSelected = false
            ) else null
        )
    }

    /**
     * The copy shows the tray with draw selected and erase not.
     */
    override fun hideTray() {
        bottomBarData.postValue(
            bottomBarData.value?.copy(
                trayVisible = true,
                eraseSelected = false,
                drawSelected = true
            )
        )
    }

    /**
     * A null state stays null; otherwise a fresh state shows the tray with erase selected and draw
     * not.
     */
    override fun clearDrawing() {
        bottomBarData.postValue(
            if (bottomBarData.value != null) DrawEraseState(
                enabled = true,
                trayVisible = true,
                eraseSelected = true,
                drawSelected = false
            ) else null
        )
    }

    /**
     * copy keeps the other fields, such as enabled, while hiding the tray with no tool selected; a
     * null state stays null. Since postValue is applied later on the main thread, a call right
     * after another still reads the older value.
     */
    override fun reset() {
        bottomBarData.postValue(
            bottomBarData.value?.copy(
                trayVisible = false,
                eraseSelected = false,
                drawSelected = false
            )
        )
    }

    override fun setRenderMode(renderMode: RenderMode) {
        renderOpData.postValue(Event(renderMode))
    }

    /**
     * Runs on Dispatchers.Default so execute() stays off the main thread; true selects PLACEHOLDER
     * and false RENDERABLE.
     */
    override fun onResult(usePlaceholder: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            RenderModeCommand(
                filterRenderOp(),
                if (usePlaceholder) RenderMode.PLACEHOLDER else RenderMode.RENDERABLE
            ).execute()
        }
    }

    override suspend fun requestRender() {
        withContext(Dispatchers.Main) { process() }
    }

    /**
     * A Graph is passed where AttachRenderable takes a SuspendingProcessor, and it reaches the
     * view through renderableData.
     */
    override fun onGraphBuilt(renderable: Graph, baseDimensions: Dimensions) {
        renderableData.postValue(Event(AttachRenderable(renderable, baseDimensions)))
    }

    /**
     * Same shape as onGraphBuilt, but posted to placeholderData instead.
     */
    override fun showPlaceholder(renderable: GLPlaceholder, baseDimensions: Dimensions) {
        placeholderData.postValue(Event(AttachRenderable(renderable, baseDimensions)))
    }

    override fun onNavigationEvent(event: NavigationEvent) {
        throttler.launchDebounced({ compareOpData.postValue(Event(event)) }, scope = viewModelScope)
    }

    /**
     * canAccept is called inside the debounced block, so it is evaluated when the block runs; its
     * result picks whether cancelData or acceptData gets the post.
     */
    override fun onDismiss() {
        throttler.launchDebounced(scope = viewModelScope) {
            if (this@FilterBaseViewModel.canAccept()) {
                cancelData.postValue(Event(Unit))
            } else {
                acceptData.postValue(Event(Unit))
            }
        }
    }

    /**
     * With this default, onDismiss posts to acceptData.
     */
    open suspend fun canAccept(): Boolean {
        return false
    }

    /**
     *  Work run on the main dispatcher when the render op is prepared.
     */
    protected abstract suspend fun process()
}
