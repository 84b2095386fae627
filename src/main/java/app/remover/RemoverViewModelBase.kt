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
import renderops.RenderOpListener
import session.EditingSession
import taskbar.TaskbarContract
import app.framework.utils.DebouncedRunner
import app.framework.utils.Event

/**
 * Each UI signal is a LiveData of Event, and only this class or its extensions can post to it.
 */
abstract class RemoverViewModelBase(
    editingSession: EditingSession,
    purchasePreferences: PurchasePreferences
) : ViewModel(),TaskbarContract, DrawEraseActions,
    RenderOpListener,BooleanCallback,NavigationListener {

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>>
        get() = _loading

    private val _dismiss = MutableLiveData<Event<Unit>>()
    val dismiss: LiveData<Event<Unit>>
        get() = _dismiss

    private val _purchase = MutableLiveData<Event<AttachRenderable>>()
    val purchase: LiveData<Event<AttachRenderable>>
        get() = _purchase

    private val _save = MutableLiveData<Event<AttachRenderable>>()
    val save: LiveData<Event<AttachRenderable>>
        get() = _save

    private val _snackbar = MutableLiveData<Event<RenderMode>>()
    val snackbar: LiveData<Event<RenderMode>>
        get() = _snackbar

    private val _navigation = MutableLiveData<Event<NavigationEvent>>()
    val navigation: LiveData<Event<NavigationEvent>>
        get() = _navigation

    private val _state = MutableLiveData(Event(RemoverUiState()))
    val state: LiveData<Event<RemoverUiState>>
        get() = _state

    private val _previewState = MutableLiveData(Event(RemoverUiState()))
    val previewState: LiveData<Event<RemoverUiState>>
        get() = _previewState

    private val _resultState = MutableLiveData(Event(RemoverUiState()))
    val resultState: LiveData<Event<RemoverUiState>>
        get() = _resultState

    /**
     * _error is public so extension functions such as processImageRemover can post segmentation
     * errors.
     */
    val _error = MutableLiveData<Event<Exception>>()
    val error: LiveData<Event<Exception>>
        get() = _error

    private val _snackbarData = MutableLiveData<Event<Unit>>()


    private val _observeActiveChange = MutableLiveData(
            DrawEraseState(
                    progressLayoutVisibility = false
            )
    )
    override val lifecycle: LiveData<DrawEraseState>
        get() = _observeActiveChange

    private val clickInterval = DebouncedRunner(1000)

    /**
     * This is read once at construction, so a later subscription change is not seen by this
     * instance.
     */
    private val shouldShowAds = !purchasePreferences.isSubscribed()


    override fun publishSelection(option: RenderMode)  {
        _snackbar.value = Event(option)
    }

    /**
     * Despite the name, processInBackground runs on the Main dispatcher, and the caller suspends
     * until it returns.
     */
    override suspend fun prepareInBackground() {
        withContext(Dispatchers.Main) {
            processInBackground()
        }
    }

    override fun onResult(value: Boolean) {
        // postValue allows calls from any thread. The value is inverted, so true clears loading.
        _loading.postValue(Event(!value))
    }

    override fun postAdRequest(graphic: Graph, id: Dimensions) {
        _purchase.value = Event(AttachRenderable(graphic, id))
    }

    override fun postToolAd(placeholder: GLPlaceholder, id: Dimensions) {
        _save.value = Event(AttachRenderable(placeholder, id))
    }

    override fun selectErase() {
        // The copy arguments are positional in DrawEraseState constructor order. Erase is the
        // draw/erase pair with false then true.
        _observeActiveChange.value = _observeActiveChange.value?.copy(true, true, false, true)
    }

    override fun selectDraw() {
        _observeActiveChange.value = _observeActiveChange.value?.copy(true, true, true, false)
    }

    // Keeps the first flag of the current state and switches the others
    override fun switchToErase() {
        // If the current state is null, it stays null.
        _observeActiveChange.value = _observeActiveChange.value?.let {
            it.copy(it.progressLayoutVisibility, true, false, true)
        }
    }

}
