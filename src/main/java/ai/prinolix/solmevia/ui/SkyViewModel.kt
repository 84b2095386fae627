package ai.prinolix.solmevia.ui

import app.editor.items.SelectionAdapter
import ai.prinolix.photoeditor.framework.api.services.SegmentationService
import analytics.AnalyticsTracker
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.preferences.PurchasePreferences
import capability.CapabilityFactory
import com.velvenia.pictroEdit.R
import commands2.PlaceHolderCommand
import commands2.SetResourceCommand
import app.config.RemoteConfigManager
import app.flow2.FlagSource
import delegates.FlagSourceImpl
import app.flow2.LoadingController
import app.flow2.LoadingControllerImpl
import drawing.RenderState
import app.editing.session.EditingResult
import editing.EditingSession
import app.network.SegmentationException
import app.feature.effect.FeatureItem
import image.geometry.Dimensions
import app.sky.SkyHintsRepository
import app.bitmap.source.ImageFactory
import app.bitmap.source.ImageSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.filter.metadata.LockableMetadata
import network.BitmapBytes
import sizing.toImageSize
import app.solmevia.handlers.CreateSkyRendererProvider
import app.solmevia.handlers.SkyBaseViewModel
import app.solmevia.handlers.SolmeViaRepository
import app.solmevia.handlers.ToolModeMapper
import skycommands.ApplyLevelCommand
import skycommands.ApplySkyCommand
import sky.command.BitmapSampleCommand
import sky.command.ClarityCommand
import sky.command.ConstructGraphCommand
import sky.command.DrawingCommand
import skycommands.EditTarget
import sky.command.IntensityCommand
import sky.command.LookupCommand
import sky.command.MaskCommand
import skyengine.SkyApi
import app.metadata.SkyMetadata
import app.sky2.SkyStateModel
import app.slider.SliderModel
import taskbar.TaskbarState
import tasks.runTask
import app.framework.utils.BitmapLoader
import app.framework.utils.BitmapScaler
import app.framework.utils.DebouncedRunner
import app.framework.utils.Event
import app.animation.LoaderState
import app.animation.TitledItem
import java.io.File
import java.io.IOException
import java.util.UUID

class SkyViewModel(
    private val editingSession: EditingSession,
    private val editInteractor: SolmeViaRepository,
    private val analyticsBroadcast: AnalyticsTracker,
    private val toolkit: SkyHintsRepository,
    private val photoService: SegmentationService,
    private val assistedCapabilityFactory: CapabilityFactory,
    private val featureId: Int,
    private val skyTemplate: ImageFactory,
    purchasePreferences: PurchasePreferences,
    private val remoteConfig: RemoteConfigManager,
    private val filesDir: String,
    analyticsDelegate: LoadingControllerImpl,
    featureDelegate: FlagSourceImpl,
) : SkyBaseViewModel(editingSession),
    SelectionAdapter.SelectionListener, RenderState,
    LoadingController by analyticsDelegate,
    FlagSource by featureDelegate {

    /**
     * Read once at construction, so a purchase made later doesn't change the branch in
     * initiateCapability.
     */
    private val isPremium = purchasePreferences.isSubscribed()

    val headerItem = TitledItem(R.string.sky, R.dimen.option_list_height)

    private val bitmapState =  MutableLiveData<Event<Bitmap>>()
    val bitmapLive = bitmapState

    private val surfaceState =  MutableLiveData<Event<EditTarget>>()
    val surfaceLive = surfaceState

    private val completionState =  MutableLiveData<Event<Unit>>()
    val completionLive = completionState

    private val selectionState =  MutableLiveData<SliderModel>()
    val selectionLive = selectionState

    private val progressState =  MutableLiveData<Event<Int>>()
    val progressLive = progressState

    private val uiState = MutableLiveData(TaskbarState(
        compareEnabled = true, compareAvailable = true, sliderEnabled = false))
    override val uiLive: LiveData<TaskbarState> = uiState

    private val toolbarState = MutableLiveData(SkyStateModel())
    private val toolbarLive = toolbarState

    private val featureItemsState = MutableLiveData<List<FeatureItem>>()
    val featureItemsLive = featureItemsState

    val viewLive = stateLive.map(ToolModeMapper)

    private val messageState = MutableLiveData<Event<String>>()
    val messageLive = messageState

    private val debouncer = DebouncedRunner(delayMillis = 200L)

    private val uriState = MutableLiveData<Event<Uri>>()
    val uriLive = uriState

    var tempPath: String? = null
    var capability: Dimensions? = null
    private var constructed = false

    /**
     * The engine is created on first use by a command.
     */
    private val engine: SkyApi by lazy(CreateSkyRendererProvider(this))

    private val doneState: MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()
    val doneLive = doneState

    init {
        // Listen to editing session changes.
        viewModelScope.launch {
            // The collector lives as long as viewModelScope, so every session state reaches
            // handleEditState.
            editingSession.stateFlow.collect { handleEditState(it) }
        }
    }

    /**
     * The sky is applied before its level. Graph construction afterwards is a no-op once it has
     * run.
     */
    private suspend fun runEditPipeline(image: ImageSource.Image, feature: SkyMetadata, progress: Int) {
        with(engine) {
            // applying sky
            ApplySkyCommand(this, image, feature.is3d).execute()
            ApplyLevelCommand(this, progress).execute()
        }
        constructGraph()
    }

    private suspend fun runEditPipelineFlagged(image: ImageSource, feature: Boolean, progress: Int) {
        with(engine) {
            LookupCommand(this, image, feature).execute()
            IntensityCommand(this, progress).execute()
        }
        constructGraph()
    }


    /**
     * Handle the result of Editing change.
     *
     * @param state Editing State of type [EditingResult].
     */
    private suspend fun handleEditState(state: EditingResult) {
        // A Bitmap state keeps the loader up while segmentation runs. It publishes the bitmap only
        // if setup succeeded, but always dismisses the loader afterwards. Saved only shows the
        // loader and leaves dismissal to a later state.
        when(state) {
            is EditingResult.Bitmap -> {
                sliderState.postValue(Event(
                    LoaderState(
                        shouldShow = true,
                        shouldRotate = true,
                        shouldShowMessages = true,
                    )
                ))

                if (initiateCapability(state.bitmap)) {
                    // Publish the source bitmap.
                    bitmapState.postValue(Event(state.bitmap))
                }
                // Dismiss loading screen.
                sliderState.postValue(Event(LoaderState()))
            }
            is EditingResult.Saved -> {
                // Show loading screen.
                sliderState.postValue(Event(
                    LoaderState(
                        shouldShow = true,
                        shouldRotate = true,
                        shouldShowMessages = true,
                    )
                ))
            }
            is EditingResult.Idle -> {
                // Idle and any other state are handled on the main thread.
                withContext(Dispatchers.Main) { handleImageResultSuccess() }
            }
            else -> {
                withContext(Dispatchers.Main) { handleImageResultError() }
            }
        }
    }

    private fun showSurface() {
        surfaceState.postValue(Event(EditTarget.SURFACE))
    }

    override fun onPrimaryClick(view: View) {

    }

    override fun onSecondaryClick(view: View) {
    }

    override fun onDrawStarted(bitmap: android.graphics.Bitmap) {
        viewModelScope.launch { DrawingCommand(engine, true).execute() }
    }

    /**
     * Drawing mode is switched off before sampling. Both commands run in order in one coroutine.
     */
    override fun onDrawEnded(bitmap: android.graphics.Bitmap) {
        viewModelScope.launch {
            DrawingCommand(engine, false).execute()
            BitmapSampleCommand(engine).execute()
        }
    }

    /**
     * Selections inside the 200 ms window collapse into the last one. The item is forwarded only
     * while the session holds a bitmap, and off the main thread.
     */
    override fun onSelected(featureItem: FeatureItem) {
        Log.d(TAG, "onSelected: ${featureItem.effectElement.name}")
        debouncer.launchDebounced({
            if (editingSession.state is EditingResult.Bitmap) {
                viewModelScope.launch(Dispatchers.IO) {
                    editInteractor.onFeatureSelected(featureItem)
                }
            }
        }, viewModelScope)
    }

    /**
     * Only the sky and tone items are checked. A missing item or non-lockable metadata counts as
     * unlocked.
     */
    override suspend fun isAnyLocked(): Boolean {
        val sky = toolbarLive.value?.sky?.featureItem?.effectElement?.metadata
        if (sky is LockableMetadata && sky.isLocked())
            return true
        val tone = toolbarLive.value?.tone?.featureItem?.effectElement?.metadata
        if (tone is LockableMetadata && tone.isLocked())
            return true
        return false
    }

    /**
     * Runs at most once per view model. The flag is set before the first suspending call, so a
     * second caller arriving mid-build returns at once and does not get a second done event.
     */
    suspend fun constructGraph() {
        if (constructed)
            return
        constructed = true
        val source = skyTemplate.getImage(R.drawable.b_w_2_1, Bitmap.Config.RGB_565)
        // The lookup is issued with false before the graph is built and with true after it. Both
        // use the same RGB_565 template image.
        LookupCommand(engine, source, false).execute()
        ConstructGraphCommand(engine).execute()
        LookupCommand(engine, source, true).execute()
        ClarityCommand(engine, 60).execute()
        // update done
        doneState.postValue(Event(Unit))

    }

    /**
     * Returns false if segmentation fails or the mask can't be resized. Returns true only after
     * both the resource and the mask are set on the engine. Only the failure path posts an error
     * event.
     */
    private suspend fun initiateCapability(bitmap: android.graphics.Bitmap): Boolean {
        val target = skyTemplate.createImage(bitmap)

        // save bitmap as temp image
        val path = "${filesDir}${File.separator}sky"
        try {
            if (File(path).exists().not())
                File(path).mkdir()
        } catch (e: IOException) {
        }
        // Each call writes a new UUID-named file. tempPath keeps only the latest one, which
        // revertChanges reads back.
        val tempPath = "${path}${File.separator}${UUID.randomUUID()}sdkExtension"
        BitmapScaler.saveBitmap(bitmap, tempPath)
        this.tempPath = tempPath

        // Premium users, or a config that disables ads in dialogs, get the call directly. Everyone
        // else gets it through runTask.
        val result = if (isPremium || remoteConfig.showAdInDialogs().not())
            prepAndApiCall(target)
        else
            runTask { prepAndApiCall(target) }

        if (result.isFailure) {
            errorEvent.postValue(Event(SegmentationException(result.exceptionOrNull(), 1)))
            // Dismiss loading screen.
            sliderState.postValue(Event(LoaderState(false, false)))
            return false
        }

        val bytes = result.getOrThrow()
        val scaled = bytes.decodeBitmap()
        // The mask is matched to the source bitmap's size. A null result aborts without an error
        // event.
        val resizedScaled = BitmapScaler.matchSize( scaled, bitmap) ?: return false
        SetResourceCommand(engine, target).execute()
        MaskCommand(engine, skyTemplate.createImage(resizedScaled), this).execute()

        return true
    }

    /**
     * Sets the placeholder on the engine and records capability before the network request. The
     * fitted size is computed from featureId.
     */
    private suspend fun prepAndApiCall(target: ImageSource.Image): Result<BitmapBytes> {
        PlaceHolderCommand(engine, target).execute()
        this.capability = target.toImageSize().fitWithin(featureId)
        return photoService.segment(target.bitmap, 2)

    }


    /**
     * Revert the session to the saved temp image.
     */
    suspend fun revertChanges() {

        // Does nothing if no temp image was saved or it can't be loaded.
        tempPath?.let {
            val bitmap = BitmapLoader.load(it) ?: return@let
            editingSession.revertAll(bitmap)
        }
    }

    fun trackTag(tag: String) {
        viewModelScope.launch(Dispatchers.Default) {
            showHint(tag)
        }
    }

    /**
     * Hints are looked up under this class's simple name. Only the first hint for the tag that
     * hasn't been shown is posted, and it is then marked by its text.
     */
    private suspend fun showHint(tag: String) {
        val hintResult = toolkit.getHints(this@SkyViewModel.javaClass.simpleName)
            .firstOrNull { toolkitPref ->
                val condition = (tag == toolkitPref.tag) && toolkitPref.hasShown.not()
                condition
            }
            ?: return
        messageState.postValue(Event(hintResult.text))
        toolkit.updateHint(hintResult.text)
    }

    companion object {
        private const val TAG = "SkyViewModel"
    }

}
