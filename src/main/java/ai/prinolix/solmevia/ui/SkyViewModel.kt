/*
 * Runs the sky-replacement editing screen: it reacts to editing-session results, gets a sky mask
 * for each new image and drives the render engine through a series of command objects. When a new
 * bitmap arrives, handleEditState calls initiateCapability, which saves a JPEG copy and sends the
 * image to the segmentation service. The returned mask is decoded, scaled to the source and handed
 * to the lazily built engine along with the source image. Later pipeline calls apply a sky or a
 * lookup with a level, and then constructGraph does its one-time setup. The tempPath, capability
 * and constructed fields are shared between these steps and carry state from one call to the next.
 */
package ai.prinolix.solmevia.ui

import app.editor.items.SelectionAdapter
import ai.prinolix.photoeditor.framework.api.services.SegmentationService
import analytics.AnalyticsTracker
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import app.flow2.LoadingEventSourceImpl as FlagSourceImpl
import app.flow2.LoadingController
import app.flow2.LoadingControllerImpl
import render.RenderState
import app.editing.session.EditingResult
import app.editing.session.EditingSession
import app.network.SegmentationException
import app.feature.effect.FeatureItem
import image.geometry.Dimensions
import app.sky.SkyHintsRepository
import app.bitmap.source.ImageFactory
import app.bitmap.source.ImageSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import app.filter.metadata.LockableMetadata
import graphics.util.toImageSize
import app.solmevia.handlers.CreateSkyRendererProvider
import app.solmevia.handlers.OnSlideEffect
import app.solmevia.handlers.SaveImageToGalleryCoroutine
import app.solmevia.handlers.ShowHintContinuation
import app.solmevia.handlers.SkyViewModelInitializer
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
import sky.capability.SkyApi
import app.metadata.SkyMetadata
import app.sky2.SkyStateModel
import app.slider.SliderModel
import taskbar.TaskbarState
import app.framework.utils.saveJpeg
import app.framework.utils.scaleToBitmap
import app.framework.utils.DebouncedRunner
import app.framework.utils.Event
import app.animation.LoaderState
import app.animation.NavigationEvent
import app.animation.TitledItem
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * LoadingController and FlagSource calls are forwarded to the two delegate objects passed in, so
 * their state lives in those objects rather than here.
 */
class SkyViewModel internal constructor(
    internal val editingSession: EditingSession,
    internal val editInteractor: SolmeViaRepository,
    internal val analyticsBroadcast: AnalyticsTracker,
    internal val toolkit: SkyHintsRepository,
    private val photoService: SegmentationService,
    internal val assistedCapabilityFactory: CapabilityFactory,
    private val featureId: Int,
    internal val skyTemplate: ImageFactory,
    purchasePreferences: PurchasePreferences,
    internal val remoteConfig: RemoteConfigManager,
    private val filesDir: String,
    analyticsDelegate: LoadingControllerImpl,
    featureDelegate: FlagSourceImpl,
) : SkyBaseViewModel(editingSession),
    SelectionAdapter.SelectionListener, RenderState,
    LoadingController by analyticsDelegate,
    FlagSource by featureDelegate {

    /**
     * Read once when the view model is constructed, so a later change to the subscription is not
     * seen by this instance.
     */
    private val isPremium = purchasePreferences.isSubscribed()

    val headerItem = TitledItem(R.string.sky, R.dimen.option_list_height)

    private val bitmapState =  MutableLiveData<Event<Bitmap>>()
    /**
     * The same MutableLiveData object as bitmapState, not a read-only view; the other public *Live
     * fields below are exposed the same way.
     */
    val bitmapLive = bitmapState

    private val surfaceState =  MutableLiveData<Event<EditTarget>>()
    val surfaceLive = surfaceState

    internal val completionState =  MutableLiveData<Event<Unit>>()
    val completionLive = completionState

    internal val selectionState =  MutableLiveData<SliderModel>()
    val selectionLive = selectionState

    internal val progressState =  MutableLiveData<Event<Int>>()
    val progressLive = progressState

    /**
     * Starts with compare enabled and available and with the slider disabled.
     */
    internal val uiState = MutableLiveData(TaskbarState(
        compareEnabled = true, compareAvailable = true, sliderEnabled = false))
    val uiLive: LiveData<TaskbarState> = uiState
    override fun getState() = uiLive

    internal val toolbarState2 = MutableLiveData(SkyStateModel())
    val toolbarLive = toolbarState2

    internal val featureItemsState = MutableLiveData<List<FeatureItem>>()
    val featureItemsLive = featureItemsState

    /**
     * Derived from the base class's toolbarStates through ToolModeMapper, and recomputed whenever
     * that source changes while it is observed.
     */
    val viewLive = toolbarStates.map(ToolModeMapper)

    internal val messageState = MutableLiveData<Event<String>>()
    val messageLive = messageState

    /**
     * One runner, given a 200 ms value, is shared by every onItemSelected call.
     */
    private val debouncer = DebouncedRunner(200L)

    internal val uriState = MutableLiveData<Event<Uri>>()
    val uriLive = uriState

    /**
     * Null until the first Bitmap2 result is handled; after that it holds the path of the saved
     * JPEG copy, which revertChanges reloads.
     */
    var tempPath: String? = null
    /**
     * Set by prepAndApiCall to the target image size fitted within featureId.
     */
    var capability: Dimensions? = null
    /**
     * Becomes true on the first constructGraph call that finds a sky image, so the graph setup
     * runs at most once per view model.
     */
    private var constructed = false

    /**
     * Built on first access by any command or method, through the provider that receives this view
     * model.
     */
    internal val engine: SkyApi by lazy(CreateSkyRendererProvider(this))

    private val doneState: MutableLiveData<Event<Unit>> = MutableLiveData<Event<Unit>>()
    val doneLive = doneState

    init {
        // Listen to editing session changes.
        SkyViewModelInitializer(this).start(viewModelScope)
    }

    /**
     * The sky is applied first (with the 3D flag from the metadata) and then the level, so that
     * constructGraph runs last and sees whatever sky image the commands left on the engine.
     */
    internal suspend fun runEditPipeline(image: ImageSource.Image, feature: SkyMetadata, progress: Int) {
        with(engine) {
            // applying sky
            ApplySkyCommand(this, image, feature.is3d).execute()
            ApplyLevelCommand(this, progress).execute()
        }
        constructGraph()
    }

    /**
     * Same order as runEditPipeline, but sets a lookup image and an intensity instead of a sky and
     * a level.
     */
    internal suspend fun runEditPipelineFlagged(image: ImageSource, feature: Boolean, progress: Int) {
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
    internal suspend fun handleEditState(state: EditingResult) {
        when(state) {
            is EditingResult.Bitmap2 -> {
                // The loader blocks clicks and is marked for inference while the segmentation
                // request runs.
                sliderState.postValue(Event(
                    LoaderState(
                        isVisible = true,
                        isBlockingClick = true,
                        forInference = true,
                    )
                ))

                // On failure initiateCapability has already posted the error itself, so only a
                // successful result publishes the bitmap; the loader is dismissed in both cases.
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
                        isVisible = true,
                        isBlockingClick = true,
                    )
                ))
            }
            is EditingResult.Idle -> {
                // Both result handlers run on the main dispatcher; for Saved the loader is shown
                // and left up.
                withContext(Dispatchers.Main) { handleImageResultSuccess() }
            }
            else -> {
                withContext(Dispatchers.Main) { handleImageResultError() }
            }
        }
    }

    internal fun showSurface() {
        surfaceState.postValue(Event(EditTarget.SURFACE))
    }

    override fun onPrimaryClick(view: View) {

    }

    override fun onSecondaryClick(view: View) {
    }

    override fun onDrawStarted(bitmap: android.graphics.Bitmap) {
        // Each call launches a separate coroutine, so a start and an end sent close together are
        // not ordered against each other.
        viewModelScope.launch { DrawingCommand(engine, true).execute() }
    }

    override fun onDrawEnded(bitmap: android.graphics.Bitmap) {
        // Inside this one coroutine, drawing is switched off before the bitmap sample runs.
        viewModelScope.launch {
            DrawingCommand(engine, false).execute()
            BitmapSampleCommand(engine).execute()
        }
    }

    override fun onItemSelected(featureItem: FeatureItem) {
        Log.d(TAG, "onSelected: ${featureItem.effectElement.name}")
        // The session state is checked when the debounced block runs, not when the item was
        // tapped, so a selection made before a bitmap is loaded does nothing.
        debouncer.launchDebounced({
            if (editingSession.state is EditingResult.Bitmap2) {
                viewModelScope.launch(Dispatchers.IO) {
                    editInteractor.onFeatureSelected(featureItem)
                }
            }
        }, viewModelScope)
    }

    /**
     * Returns true if the sky or tone item's metadata is LockableMetadata and is locked; a null
     * toolbar value or a missing item counts as not locked.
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

    suspend fun constructGraph() {
        // Returns at once after a completed setup and also while the engine has no sky image, so
        // early calls are skipped and a later call can still run it.
        if (constructed || engine.skyImage == null)
            return
        // The flag is set before the suspending commands run, so a call that overlaps this one
        // returns early.
        constructed = true
        // The same neutral lookup is set with the flag false before the graph is built and with
        // true after it, followed by a clarity of 60.
        val source = neutralLookup()
        LookupCommand(engine, source, false).execute()
        ConstructGraphCommand(engine).execute()
        LookupCommand(engine, source, true).execute()
        ClarityCommand(engine, 60).execute()
        // update done
        doneState.postValue(Event(Unit))

    }

    /**
     * Returns true only when a mask was decoded and given to the engine; on a null decode it
     * returns false without posting an error.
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
        val tempPath = "${path}${File.separator}${UUID.randomUUID()}sdkExtension"
        saveJpeg(bitmap, tempPath)
        this.tempPath = tempPath

        val result = prepAndApiCall(target)

        if (result.isFailure) {
            errorEvent.postValue(Event(SegmentationException(result.exceptionOrNull(), 1)))
            // Dismiss loading screen.
            sliderState.postValue(Event(LoaderState(false, false)))
            return false
        }

        // The mask is decoded from the response bytes and then scaled to match the source bitmap
        // before it is wrapped in an image.
        val bytes = result.getOrThrow().bytes()
        val scaled = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val resizedScaled = scaleToBitmap(scaled ?: return false, bitmap)
        // The source resource is set before the mask command is given the scaled mask.
        SetResourceCommand(engine, target).execute()
        MaskCommand(engine, skyTemplate.createImage(resizedScaled), this).execute()

        return true
    }

    private suspend fun prepAndApiCall(target: ImageSource.Image): Result<ResponseBody> {
        // The engine gets the target as a placeholder, and the capability size is recorded before
        // the segmentation call, which is passed the raw bitmap and 2.
        PlaceHolderCommand(engine, target).execute()
        this.capability = target.toImageSize().fitWithin(featureId)
        return photoService.segment(target.bitmap, 2)

    }


    /**
     * Revert the session to the saved temp image.
     */
    suspend fun revertChanges() {

        // Does nothing when no copy has been saved or when the file cannot be decoded.
        tempPath?.let {
            val bitmap = BitmapFactory.decodeFile(it) ?: return@let
            editingSession.updateImage(bitmap)
        }
    }

    fun trackTag(tag: String) {
        // Runs the hint continuation on the Default dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            ShowHintContinuation(this@SkyViewModel, tag)()
        }
    }

    /** The loader stays up until the session has an image; without one the screen is left. */
    private fun handleImageResultSuccess() {
        sliderState.postValue(Event(LoaderState()))
        onNavigationEvent(NavigationEvent.ForceNavigateBack)
    }

    private fun handleImageResultError() {
        // Hides the loader and then reports a generic loading error.
        sliderState.postValue(Event(LoaderState()))
        errorEvent.postValue(Event(Exception("An error occurred while loading image.")))
    }

    /** A user move of the value slider: the selected tool's command gets the value. */
    suspend fun onSliderValueChanged(progress: Int) = OnSlideEffect(this, progress)()

    /** The rendered result goes to the gallery (see [SaveImageToGalleryCoroutine]). */
    suspend fun saveImageToGallery(bitmap: Bitmap) = SaveImageToGalleryCoroutine(this, bitmap).run()

    /** The neutral lookup table (no colour change), as the tone of a sky with none picked. */
    internal fun neutralLookup(): ImageSource.Image = skyTemplate.createImage(BitmapFactory.decodeResource(
        engine.context.resources, R.drawable.b_w_2_1, BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.RGB_565 }))

    /** The loader state from any thread. */
    fun updateLoaderState(state: LoaderState) = sliderState.postValue(Event(state))

    // The names the screen and its handlers use for this model's states and events.
    internal val _toolbarState get() = _toolbar
    internal val _toolbarState2 get() = toolbarState2
    internal val _selectionState get() = selectionState
    internal val _messageState get() = messageState
    internal val _uiState get() = uiState
    /**
     * Returns the same object as _uiState.
     */
    internal val vulkanDisplayController get() = uiState
    val stateLive get() = sliderStates
    val errorLive get() = errorEvents
    val navigationLive get() = acceptEvents
    val stateChangedLive get() = cancelEvents
    val renderRequestLive get() = dismissEvents
    val sliderStateLive get() = loadingEvents
    val brushLive get() = previewEvents
    val maskLive get() = shareEvents
    val frameLive get() = filterEvents
    val skyClickLive get() = proceedEvents
    val purchaseState get() = liveState

    companion object {
        /**
         * Log tag used by onItemSelected.
         */
        private const val TAG = "SkyViewModel"
    }

}
