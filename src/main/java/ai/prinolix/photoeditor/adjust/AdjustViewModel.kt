/*
 * Drives the adjust screen: it turns editing-session states into LiveData events for the fragment,
 * and pushes the rendered or reloaded bitmap back into the session. Startup work is handed to
 * AdjustViewModelInit in the init block, which runs after every property above it has been set.
 * Many public properties are getter aliases over inherited or local LiveData, so the fragment sees
 * the same instances the view model writes to. The isDirty flag links the flow: hasUnsavedChanges
 * reads it, and handleRenderedBitmapCoroutine clears it once the rendered bitmap is stored.
 */
package ai.prinolix.photoeditor.adjust

import app.adjust.AdjustBaseViewModel
import app.adjust.AdjustStateProvider
import app.adjust.AdjustUIRepository
import app.adjust.AdjustViewModelInit
import app.adjust.AttachSurfaceGestures
import app.adjust.initiateCapability
import app.adjust.updateSession
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvenia.pictroEdit.R
import app.adjust.di.AdjustFactory
import image.geometry.Dimensions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.flow2.FlagSource
import app.flow2.LoadingEventSourceImpl
import app.adjust2.AdjustUiModel
import app.adjust2.SubAdjustUiModel
import app.adjust2.ToolbarMenuState
import app.animation.LoaderState
import app.animation.TitledItem
import app.render.RenderSurface
import app.editing.session.EditingResult
import app.editing.session.EditingSession
import app.slider.SliderModel
import app.bitmap.source.ImageFactory
import taskbar.TaskbarState
import app.framework.utils.BitmapLoader
import app.framework.utils.Event
import app.framework.utils.loadBitmap

/**
 * FlagSource is implemented by delegation, so its members are answered by the progressSource
 * passed in here.
 */
class AdjustViewModel(
    val editingSession: EditingSession,
    val backdropRepository: AdjustUIRepository,
    val assistedCapabilityFactory: AdjustFactory,
    val mode: Int,
    val sourceProvider: ImageFactory,
    val featureId: String,
    progressSource: LoadingEventSourceImpl,
) : AdjustBaseViewModel(editingSession), FlagSource by progressSource {

    companion object

    /**
     * This is the only path revertChanges reloads from; while it stays null, revert leaves the
     * session as it is.
     */
    var imagePath: String? = null

    /** The size the adjusted image is rendered at when applied. */
    var adjustments: Dimensions? = null

    val optionListConfig: TitledItem =
        TitledItem(
            R.string.edit,
            R.dimen.option_list_height
        )

    val mutableResult = MutableLiveData<Event<Unit>>()
    val result = mutableResult

    val mutableOptions = MutableLiveData<List<AdjustUiModel>>()
    val options = mutableOptions

    val mutableFeatures = MutableLiveData<List<SubAdjustUiModel>>()
    val features = mutableFeatures

    private val _bitmap = MutableLiveData<Event<Bitmap>>()
    val bitmap = _bitmap

    /**
     * Save starts disabled, and the user is not treated as premium.
     */
    val mutableSettings = MutableLiveData<ToolbarMenuState>(
        ToolbarMenuState(
            false,
            false
        )
    )
    val settings = mutableSettings

    /**
     * Compare starts off but is available. No slider shows until an adjustment is picked.
     */
    val mutableState = MutableLiveData(
        TaskbarState(
            compareEnabled = false,
            compareAvailable = true
        )
    )
    /**
     * Returns the mutable instance itself, so values set on mutableState reach observers of
     * getState directly.
     */
    override fun getState(): LiveData<TaskbarState> = mutableState

    val mutableText = MutableLiveData<Event<String>>()
    val text = mutableText

    val mutableSelection = MutableLiveData<SliderModel>()
    val selection = mutableSelection

    /**
     * Kept private and exposed read-only through renderRequest, so requestRender is the only
     * writer.
     */
    private val renderRequestData = MutableLiveData<Event<Unit>>()

    /**
     * Built by AdjustStateProvider on first read, not during construction, and the same instance
     * is reused after that.
     */
    val featureManagerState: RenderSurface by lazy(AdjustStateProvider(this))

    private val _uri = MutableLiveData<Event<Uri>>()
    val uri = _uri

    // The names the fragment observes.
    val hasChanges get() = isDirty
    val errorEvent get() = error
    val downloadMenuState get() = settings
    val adjustEvent get() = toolbarState
    val adjustState get() = uiState
    val featureList get() = options
    val adjustAction get() = closeEvent
    val resetEvent get() = apply
    val bitmapLoaded get() = bitmap
    val renderRequest: LiveData<Event<Unit>> = renderRequestData
    val booleanEvent get() = boolEvent
    val rendererDimension get() = navigateEvent
    val rendererSurface get() = editEvent
    val rendererTouch get() = message
    /**
     * Unlike the aliases around it, this is a separate LiveData owned by this property.
     */
    val rendererFilter = MutableLiveData<Event<AttachSurfaceGestures>>()
    val showOptions get() = text
    val sliderRange get() = selection
    val unitEvent get() = acceptEvent

    init {
        // The work runs in viewModelScope, so it is cancelled when the view model is cleared.
        AdjustViewModelInit(this@AdjustViewModel).start(viewModelScope)
    }

    /**
     * Apply renders and stores the image only once a slider has changed something.
     */
    override suspend fun hasUnsavedChanges(): Boolean {
        // This stays true until handleRenderedBitmapCoroutine resets it.
        return isDirty
    }

    override suspend fun requestRender() {
        // postValue allows a call from any thread. Several posts made before the main thread runs
        // can collapse into only the last one.
        renderRequestData.postValue(Event(Unit))
    }

    override fun onPrimaryClick(view: View) {

    }

    override fun onSecondaryClick(view: View) {

    }

    // Updates the screen for a new state of the editing session.
    suspend fun handleSessionState(state: EditingResult) {
        when (state) {
            is EditingResult.Bitmap2 -> {
                // The capability setup runs on the Default dispatcher to keep it off the main
                // thread, and this call suspends until it finishes.
                val result = withContext(Dispatchers.Default) {
                    initiateCapability(
                        state.bitmap
                    )
                }
                // On a false result, neither the bitmap nor the hidden-loader event is posted, so
                // the loader stays visible.
                if (result) {
                    _bitmap.postValue(Event(state.bitmap))
                    loadingState.postValue(Event(LoaderState(isVisible = false)))
                }
            }
            is EditingResult.Saved -> {}
            // No image to adjust: the loader goes and the screen stays empty.
            else -> withContext(Dispatchers.Main) {
                // Setting value directly must happen on the main thread, which is why this branch
                // switches to Dispatchers.Main.
                loadingState.value = Event(LoaderState(isVisible = false))
            }
        }
    }

    /**
     * The rendered result goes into the session, and the screen is then left.
     */
    suspend fun handleRenderedBitmapCoroutine(bitmap: Bitmap) {
        // The session is updated before the dirty flag is cleared and the accept event is posted,
        // so anything reacting to the event sees the stored bitmap and no pending changes.
        updateSession(bitmap)
        isDirty = false
        acceptEventFlow.postValue(Event(Unit))
    }

    suspend fun revertChanges() {
        val path = imagePath
        if (path != null) {
            // When loading returns null, the session keeps its current image. isDirty is not
            // touched on either path.
            val bitmap = BitmapLoader.loadBitmap(path)
            bitmap?.let { editingSession.updateImage(it) }
        }
    }
}
