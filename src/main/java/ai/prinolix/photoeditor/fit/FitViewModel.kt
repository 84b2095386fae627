/*
 * Drives the fit editing screen. It reads the editing session's state, and once a bitmap is
 * available it saves a JPEG copy into a "fit" subfolder, builds a layer processor from that bitmap
 * and asks the repository for the option list. The repository flows collected in init feed
 * LiveData fields that the screen observes: the option list, messages, hint codes and errors.
 * Option taps reach the repository through SelectedFeatureUpdater or SecondaryItemJob, and asset
 * actions coming back are applied to the processor through the loading delegate. Feature loading
 * needs both setup() and a saved bitmap, in either order.
 */
package ai.prinolix.photoeditor.fit

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import framework.base.BaseViewModel
import com.velvenia.pictroEdit.R
import editor.drawerase.DrawEraseState
import app.feature.effect.FeatureItem
import fit.featurehandler.FitLayerConfigurator
import hints.FitHintsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layers.LayerProcessor
import app.flow2.LoadingController
import app.flow2.LoadingControllerImpl
import app.flow2.LoadingEventSourceImpl
import app.editor.items.SelectionAdapter
import taskbar.TaskbarState
import app.animation.TitledItem
import app.editing.session.EditingResult
import app.editing.session.EditingResult.Saved
import app.editing.session.EditingSession
import filter.state.LoadResult
import filter.state.UiState
import app.animation.LoaderState
import filter.state.UiState.AssetState
import filter.state.UiState.ItemsState
import filter.state.UiState.TaggedState
import fit.uirepository.FitUiRepository
import app.framework.utils.BitmapLoader
import app.framework.utils.Event
import app.framework.utils.LatestJobRunner
import app.framework.utils.saveJpeg
import app.fit.jobs.SecondaryItemJob
import app.fit.jobs.ToolStateMapper
import java.io.File
import java.io.IOException
import java.util.UUID

class FitViewModel(
    val editingSession: EditingSession,
    val featureRepository: FitUiRepository,
    private val editorSettingsRepo: FitHintsRepository,
    private val baseDirectory: String,
    delegate: LoadingControllerImpl,
    delegate2: LoadingEventSourceImpl
) : BaseViewModel(editingSession, delegate2), SelectionAdapter.SelectionListener,
    LoadingController {

    /**
     * The constructor's delegate is kept as the LoadingController interface, and runAction, show
     * and hide forward to it.
     */
    private val delegate: LoadingController = delegate

    override fun onPrimaryClick(view: View) {
        TODO("Not yet implemented")
    }

    override fun onSecondaryClick(view: View) {
        TODO("Not yet implemented")
    }

    override fun hideTray() {
        TODO("Not yet implemented")
    }

    override fun reset() {
        TODO("Not yet implemented")
    }

    override fun clearDrawing() {
        TODO("Not yet implemented")
    }

    override fun showTray() {
        TODO("Not yet implemented")
    }

    override fun runAction(
        action: suspend () -> Unit,
        coroutineScope: CoroutineScope
    ) {
        delegate.runAction(action, coroutineScope)
    }

    override fun hide() {
        delegate.hide()
    }

    fun onDismiss2() {
    }

    /**
     * getFeatureList loads only if a processor already exists; otherwise onEditingReady starts the
     * load later.
     */
    override fun setup() {
        isViewReady = true
        getFeatureList()
    }

    override fun getState(): LiveData<TaskbarState>
        {
        return uiStateLiveData
    }

    override fun getLifecycleOwner(): MutableLiveData<DrawEraseState>
        {
        return loadingStateLiveData
    }

    override fun show() {
        delegate.show()
    }

    /**
     * Created once, in onEditingReady, from the first session bitmap; until then asset actions do
     * nothing because of the safe call.
     */
    var fitProcessor: LayerProcessor? = null

    var isViewReady = false

    /** Loads the list of one tab (background, ratio, color, gradient, pattern) for the sub-list screens. */
    suspend fun featureJob(tag: String) = featureRepository.getFeatureList(tag)

    /** A tap in a sub-list (background entry, ratio, colour, gradient, pattern). */
    fun onSecondarySelected(item: FeatureItem) {
        viewModelScope.launch { SecondaryItemJob(this@FitViewModel, item) }
    }

    /**
     * Set in onEditingReady to the newest saved JPEG; revertChanges reloads from it and does
     * nothing while it is null.
     */
    private var savedImagePath: String? = null

    val featureMenuConfig = TitledItem(R.string.fit, R.dimen.option_list_height)

    private val mutableFeatureList = MutableLiveData<List<FeatureItem>>()
    val featureList: LiveData<List<FeatureItem>> get() = mutableFeatureList

    val featureLiveData = featureRepository.featureList.map { result ->
        result
    }

    /**
     * Each emission of loadingStateFlow is turned into a TaskbarState by ToolStateMapper.
     */
    val uiStateLiveData: LiveData<TaskbarState> = loadingStateFlow.asLiveData().map { ToolStateMapper(it) }
    val loadingStateLiveData: MutableLiveData<DrawEraseState> = MutableLiveData(
        DrawEraseState()
    )

    private val mutableMessage = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> get() = mutableMessage

    private val mutableErrorCode = MutableLiveData<Event<Int>>()
    val errorCode: LiveData<Event<Int>> get() = mutableErrorCode

    // only the latest selection within 100 ms is handled
    val throttle = LatestJobRunner(100L)

    val mutableFileUri = MutableLiveData<Event<Uri?>>()
    val fileUri: LiveData<Event<Uri?>> get() = mutableFileUri

    init {

        // Reads the session state once, at construction, and dispatches on its kind.
        viewModelScope.launch {
            handleSessionResult(editingSession.state)
        }
        // The repository's option list, its UI actions and its load failures reach the screen.
        viewModelScope.launch { featureRepository.secondaryItemsView.collect { visibility.value = true; mutableFeatureList.value = it } }
        viewModelScope.launch { featureRepository.actions.collect { handleUIAction(it) } }
        viewModelScope.launch {
            // Only Failure results are forwarded as error events; other load results are ignored
            // here.
            featureRepository.uiStateView.collect { if (it is LoadResult.Failure) errorEvent.value = Event(it.exception) }
        }
    }

    override fun onItemSelected(featureItem: FeatureItem) {
        viewModelScope.launch { onSelectedBody(featureItem) }
    }

    private suspend fun onSelectedBody(item: FeatureItem) {

        // A selection is dropped unless the session currently holds a Bitmap2 result.
        if (editingSession.state !is EditingResult.Bitmap2) return

        // The repository update runs in a new IO coroutine, so the caller does not wait for it.
        viewModelScope.launch(Dispatchers.IO) {
            SelectedFeatureUpdater(this@FitViewModel, item).run()
        }
    }

    /**
     * Loads the features once a processor exists and the view is ready.
     */
    fun getFeatureList() {
        // isProcessing is set in onEditingReady and isViewReady in setup, so whichever comes
        // second starts the load; a null tag requests the top-level list.
        if (isProcessing && isViewReady) {
            Log.d(TAG, "getFeatureList()")
            viewModelScope.launch(Dispatchers.IO) { featureRepository.getFeatureList(null) }
        }
    }

    /**
     * This method is responsible managing all the actions from UI.
     * @see UiState
     */
    fun handleUIAction(action: UiState) {
        Log.d(TAG, "handleUIAction(action: $action)")
        when (action) {
            is TaggedState -> {
                viewModelScope.launch(Dispatchers.Default) {
                    // postValue is needed because this runs on Dispatchers.Default; the tag
                    // becomes a message, and its hint resource id, when one exists, becomes an
                    // errorCode event.
                    mutableMessage.postValue(Event(action.tag))
                    editorSettingsRepo.getHintResource(action.tag)?.let { mutableErrorCode.postValue(Event(it)) }
                }
            }
            is AssetState -> {
                val asset = action.asset
                // The asset goes through the delegate's runAction in viewModelScope and is skipped
                // while fitProcessor is null.
                delegate.runAction(
                    { fitProcessor?.applyAsset(asset) },
                    viewModelScope
                )
            }
            is ItemsState -> action.items.forEach { handleUIAction(it) }
            else -> {}
        }
    }

    private suspend fun handleSessionResult(result: EditingResult) {
        when (result) {
            is EditingResult.Bitmap2 -> {
                // hide runs on the main thread before saving.
                withContext(Dispatchers.Main) { hide() }
                // With baseDirectory "/data/app", the folder passed is "/data/app/fit".
                onEditingReady(
                    bitmap = result.bitmap, baseDirectory = baseDirectory + File.separator + "fit"
                )
            }

            is Saved -> uiState.postValue(
                Event(LoaderState(true, true))
            )
            is EditingResult.Idle -> withContext(Dispatchers.Main) { hide() }
            else -> withContext(Dispatchers.Main) { show() }
        }
    }

    private suspend fun onEditingReady(bitmap: Bitmap, baseDirectory: String) {
        // creates the output folder; failures are ignored
        try {
            if (!File(baseDirectory).exists()) {
                File(baseDirectory).mkdir()
            }
        } catch (e: IOException) {
        }
        // A random UUID gives each saved file a new name, so repeated saves never overwrite
        // earlier copies.
        val uniqueId = UUID.randomUUID()
        val uri = "$baseDirectory${File.separator}${uniqueId}sdkExtension"
        saveJpeg(bitmap, uri)
        this.savedImagePath = uri
        // Only the first bitmap builds the processor; later bitmaps are still saved and move
        // savedImagePath, but the processor keeps the first one.
        if (fitProcessor == null) {
            fitProcessor = FitLayerConfigurator(bitmap, this, this)
            // Setting isProcessing before getFeatureList lets the gate pass if setup has already
            // run.
            isProcessing = true

            getFeatureList()
        }
    }

    suspend fun revertChanges() {
        // Nothing happens if decoding returns null; otherwise the session image is replaced by the
        // saved copy.
        savedImagePath?.let { savedImagePath ->
            BitmapLoader.decodeAcvFile(savedImagePath)?.let {
                editingSession.updateImage(it)
            }
        }
    }

    companion object {
        private const val TAG = "FitViewModel"
    }
}
