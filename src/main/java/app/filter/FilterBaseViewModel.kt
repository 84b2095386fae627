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

import app.dravevel.placeholder.GLPlaceholder

import app.dravevel.placeholder.RenderMode

import commands2.RenderModeCommand

import editor.drawerase.DrawEraseActions

import editor.drawerase.DrawEraseState

import graph.Graph

import renderops.RenderOpListener

import image.geometry.Dimensions

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.launch

import kotlinx.coroutines.withContext

import taskbar.TaskbarContract

abstract class FilterBaseViewModel(
    editingSession: EditingSession
) : ViewModel(), TaskbarContract, DrawEraseActions, RenderOpListener,
    BooleanCallback, NavigationListener {

    val messageData = MutableLiveData<Event<String>>()
    /**
     * Each public name and its Data property refer to the same LiveData object.
     */
    val message = messageData

    val compareEnabledData = MutableLiveData<Event<Boolean>>()
    val compareEnabled = compareEnabledData

    val renderableData = MutableLiveData<Event<AttachRenderable>>()
    val renderable = renderableData

    val placeholderData = MutableLiveData<Event<AttachRenderable>>()
    val placeholder = placeholderData

    val renderOpData = MutableLiveData<Event<RenderMode>>()
    val renderOp = renderOpData

    val gesturesData = MutableLiveData<Event<AttachSurfaceGestures>>()
    val gestures = gesturesData

    val compareOpData = MutableLiveData<Event<NavigationEvent>>()
    val compareOp = compareOpData

    val acceptData = MutableLiveData<Event<Unit>>()
    val accept = acceptData

    /**
     * Starts in the loading state, so the first observer shows the loader at once.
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
    override val lifecycleOwner get() = bottomBar

    /**
     * One runner is shared by cancel and accept, so both clicks go through the same debounce.
     */
    val throttler = DebouncedRunner(1000)

    abstract fun filterRenderOp(): MaskFilterRenderOp

    /**
     * A null state stays null. Otherwise it is replaced with the tray shown and erase selected.
     */
    override fun showTray() {
        bottomBarData.i(
            if (bottomBarData.value != null) DrawEraseState(
                trayVisible = true,
                eraseSelected = true,
                drawSelected = false,
                clear = true
            ) else null
        )
    }

    /**
     * The copy keeps trayVisible as it was and only changes the selection and clear flags.
     */
    override fun hideTray() {
        bottomBarData.i(
            bottomBarData.value?.copy(
                eraseSelected = true,
                drawSelected = true,
                clear = false
            )
        )
    }

    override fun clearDrawing() {
        bottomBarData.i(
            if (bottomBarData.value != null) DrawEraseState(
                trayVisible = true,
                eraseSelected = true,
                drawSelected = true,
                clear = false
            ) else null
        )
    }

    /**
     * Deselects both tools while keeping the other fields. A null state stays null.
     */
    override fun reset() {
        bottomBarData.i(
            bottomBarData.value?.copy(
                eraseSelected = false,
                drawSelected = false,
                clear = false
            )
        )
    }

    override fun postRenderOp(renderMode: RenderMode) {
        renderOpData.i(Event(renderMode))
    }

    /**
     * The command runs on Dispatchers.Default, off the main thread.
     */
    override fun onCompareEvent(usePlaceholder: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            RenderModeCommand(
                filterRenderOp(),
                if (usePlaceholder) RenderMode.PLACEHOLDER else RenderMode.RENDERABLE
            ).execute()
        }
    }

    override suspend fun prepareRenderOp() {
        // process always runs on the main dispatcher, whatever dispatcher the caller is on.
        withContext(Dispatchers.Main) { process() }
    }

    override fun onRenderableReady(renderable: Graph, baseDimensions: Dimensions) {
        renderableData.i(Event(AttachRenderable(renderable, baseDimensions)))
    }

    override fun onRenderableAttached(renderable: GLPlaceholder, baseDimensions: Dimensions) {
        placeholderData.i(Event(AttachRenderable(renderable, baseDimensions)))
    }

    override fun onCancelClick(event: NavigationEvent) {
        throttler.launchDebounced({ compareOpData.i(Event(event)) }, scope = viewModelScope)
    }

    override fun onAcceptClick() {
        throttler.launchDebounced(scope = viewModelScope) {
            // A true canAccept posts cancel, and false posts accept.
            if (this@FilterBaseViewModel.canAccept()) {
                cancelData.i(Event(Unit))
            } else {
                acceptData.i(Event(Unit))
            }
        }
    }

    /**
     * Defaults to false, so unless this is overridden the accept event is posted.
     */
    open suspend fun canAccept(): Boolean {
        return false
    }

    /**
     *  Work run on the main dispatcher when the render op is prepared.
     */
    protected abstract suspend fun process()
}
