/*
 * Runs the backdrop editing screen: it turns the user's feature choices into engine commands and
 * publishes the results to the UI as LiveData. onFeatureRequest branches on the request's metadata
 * type. Backdrop images come from an asset path or, for custom backdrops, through Glide; each
 * branch then launches a coroutine that posts a new BackdropStateModel and runs BackdropUpdate,
 * stroke, shadow or vibrance commands on editorEngine. BackdropStateModel records the chosen
 * backdrop or custom item, stroke and shadow, with their slider values, so later picks can reuse
 * those values. The first applied backdrop builds the render graph once, under a mutex. Results
 * from the editing session reach onEditingStateChanged, which segments the image and resets the
 * loader.
 */
package ai.prinolix.photoeditor.backdrop

import filter.state.UiState
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.backdrop.ui.BackdropBaseViewModel
import app.backdrop.ui.BackdropUIRepository
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.velvenia.pictroEdit.R
import app.backdrop.command.BackdropConstructGraphCommand
import app.backdrop.command.BackdropUpdateCommand
import app.backdrop.command.ElevationLevel
import app.backdrop.command.PersonShadowBlurCommand
import app.backdrop.command.ShadowColorCommand
import app.backdrop.command.ShadowVisibilityCommand
import app.backdrop.command.StrokeColorCommand
import app.backdrop.command.StrokeWidthCommand
import app.backdrop.command.VibranceCommand
import app.config.RemoteConfigManager
import app.flow2.LoadingControllerImpl
import app.flow2.LoadingEventSourceImpl
import app.flow2.FlagSource
import app.flow2.LoadingController
import app.bitmap.source.ImageFactory
import ai.prinolix.photoeditor.framework.api.services.SegmentationService
import backdrop.BackdropCapability
import app.backdrop.BackdropFactory
import app.feature.effect.FeatureItem
import model.metadata.GradientMetadata
import app.backdrop.command.ShadowOpacityCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.editor.items.SelectionAdapter
import app.filter.metadata.LockableMetadata
import app.animation.LoaderState
import app.animation.TitledItem
import app.preferences.PurchasePreferences
import app.editing.session.EditingResult
import app.editing.session.EditingSession
import app.slider.SliderModel
import app.backdrop3.BackdropShadowState
import app.backdrop3.BackdropStateModel
import app.backdrop3.BackdropStrokeState
import app.backdrop3.FeatureRequest
import app.backdrop3.BackdropFeatureState
import app.backdrop3.CustomBackdropFeatureState
import app.backdrop3.Metadata2
import app.backdrop.data.BackdropMetadata
import app.backdrop.ui.BackdropViewModelCollector
import app.backdrop.ui.segmentBackdrop
import app.backdrop.ui.showFeatureCoroutine
import app.backdrop.ui.BackdropOnSlideJob
import image.geometry.Dimensions
import taskbar.TaskbarState
import taskbar.copy
import app.framework.utils.BitmapLoader
import app.framework.utils.DebouncedRunner
import app.framework.utils.Event

/**
 * The base class is built with the same editingSession. LoadingController calls are handed to
 * toolController and FlagSource calls to panelController, so this class implements neither
 * interface itself.
 */
class BackdropViewModel(

    val editingSession: EditingSession,

    val dataSource: BackdropUIRepository,

    private val assistedCapabilityFactory: BackdropFactory,

    private val glideManager: RequestManager,

    val maxDimension: Int,

    val segmentationService: SegmentationService,

    val bitmapConverter: ImageFactory,

    val purchasePreferences: PurchasePreferences,

    val remoteConfig: RemoteConfigManager,

    val cacheKey: String,

    private val toolController: LoadingControllerImpl,

    private val panelController: LoadingEventSourceImpl,

) : BackdropBaseViewModel(editingSession), SelectionAdapter.SelectionListener, LoadingController by toolController, FlagSource by panelController {

    val titleItem = TitledItem(R.string.backdrop, R.dimen.option_list_height)

    /**
     * selectCustomBackdropType and onItemSelected both go through this one runner with a 200 ms
     * window, so they share its timing.
     */
    private val debouncer2 = DebouncedRunner(200L)

    /**
     * The engine is created on first use, when the first command touches it, and receives this
     * view model. Kotlin's default lazy is synchronized, so coroutines on Default that reach it at
     * the same time still get a single instance.
     */
    val editorEngine: BackdropCapability by lazy { assistedCapabilityFactory.create(this) }

    var pendingJob: Dimensions? = null

    private val mutableUnitEvent = MutableLiveData<Event<Unit>>()

    /**
     * The public name refers to the same MutableLiveData object, not to a read-only view. The same
     * holds for every mutable/public pair below.
     */
    val unitEvent = mutableUnitEvent

    /**
     * The state starts as a default model rather than null, so the `mutableState.value?.copy(...)`
     * calls below have a model to copy.
     */
    val mutableState = MutableLiveData<BackdropStateModel>(BackdropStateModel())

    val state = mutableState

    val mutableFeatures: MutableLiveData<List<FeatureItem>> = MutableLiveData()

    val features: MutableLiveData<List<FeatureItem>> = mutableFeatures

    val mutableBitmap = MutableLiveData<Event<Bitmap>>()

    val bitmap = mutableBitmap

    /**
     * All three toolbar flags start off. showSubOption later switches sliderEnabled, and getState
     * hands this object to the base class.
     */
    val mutableToolbar = MutableLiveData(TaskbarState(undoEnabled = false, redoEnabled = false, sliderEnabled = false))

    val toolbarState = mutableToolbar

    val mutableTag = MutableLiveData<Event<String>>()

    val tag = mutableTag

    private val mutableCustomSource = MutableLiveData<Event<CustomSourceType>>()

    val customSource = mutableCustomSource

    val mutableAdjustments = MutableLiveData<SliderModel>()

    val adjustments = mutableAdjustments

    private val mutableIntEvent = MutableLiveData<Event<Int>>()

    val intEvent = mutableIntEvent

    /**
     * Only feature and tag states are handled, and every other UiState is ignored. handleUIAction2
     * calls this first, before it updates the slider.
     */
    fun handleUIAction(action: UiState) {
        Log.d("BackdropViewModel", "handleUIAction(action: $action)")
        when (action) {
            is UiState.FeatureState -> {
                val item = action.featureItem
                val id = item.effectElement.tag
                // The feature is shown through showFeatureCoroutine before the repository hears of
                // the selection, because both calls run in order in one Main coroutine.
                viewModelScope.launch(Dispatchers.Main) {
                    showFeatureCoroutine(id, this@BackdropViewModel, item)
                    dataSource.onFeatureSelected(item)
                }
            }

            is UiState.TaggedState -> {
                viewModelScope.launch(Dispatchers.Default) {
                    mutableTag.postValue(Event(action.tag))
                }
            }

            else -> {}
        }
    }

    private val mutableBackdropType = MutableLiveData<Event<ElevationLevel>>()

    val backdropType = mutableBackdropType

    private val mutableSourceUri = MutableLiveData<Event<Uri>>()

    val sourceUri = mutableSourceUri

    /**
     * revertChanges decodes the image from this path. While it is null, reverting does nothing.
     */
    var sourcePath: String? = null

    /**
     * This flag is read and set only inside graphMutex in applyBackdrop.
     */
    var initialized: Boolean = false

    private val graphMutex = Mutex()

    init {
        // The collector gets this launched coroutine as its scope, so it runs until viewModelScope
        // is cancelled.
        viewModelScope.launch {
            BackdropViewModelCollector(this, this@BackdropViewModel).start()
        }
    }

    /**
     * The image is converted and sent to the engine first. On the very first call the graph is
     * then built and the update runs a second time, so the first backdrop calls
     * BackdropUpdateCommand twice and later ones call it once. The mutex lets only one coroutine
     * find initialized false, so two backdrops applied at the same time still build the graph
     * once. Each update gets a fresh image from bitmapConverter.
     */
    private suspend fun applyBackdrop(bitmap: Bitmap, blendMode: Int, vibrance: Int) {
        BackdropUpdateCommand(editorEngine, bitmapConverter.createImage(bitmap), blendMode).execute()
        // The render graph is built once, on the first applied backdrop
        graphMutex.withLock {
            if (!initialized) {
                initialized = true
                BackdropConstructGraphCommand(editorEngine).execute()
                // The graph now exists: the blend mode's edges can be switched.
                BackdropUpdateCommand(editorEngine, bitmapConverter.createImage(bitmap), blendMode).execute()
            }
        }
        // The intensity is sent as vibrance after the lock is released, so it runs on every call,
        // not only the first.
        VibranceCommand(editorEngine, vibrance).execute()
    }

    /**
     * Only items with GradientMetadata change the shadow, and their gradient's start color becomes
     * the shadow color. Opacity and softness come from the current shadowState when one exists and
     * from the request otherwise. For example, a stored opacity of 30 wins over a request opacity
     * of 70. Any exception is printed and swallowed, so a failure skips the state update.
     */
    private suspend fun applyShadow(item: FeatureItem, request: Metadata2.ShadowColorMetadata) {
        when (val metadata = item.effectElement.metadata) {
            is GradientMetadata -> try {
                val color = metadata.gradient.startColor
                ShadowVisibilityCommand(editorEngine, true).execute()
                ShadowColorCommand(editorEngine, color).execute()
                val blur = mutableState.value?.shadowState?.softness ?: request.softness
                PersonShadowBlurCommand(editorEngine, blur).execute()
                ShadowOpacityCommand(editorEngine, mutableState.value?.shadowState?.opacity ?: request.opacity).execute()
                // When a shadow state already exists, only its featureItem is replaced, so slider
                // values the user set stay in place.
                val shadow = mutableState.value?.shadowState
                if (shadow != null) {
                    // postValue applies the value later on the main thread, so a read of
                    // mutableState.value right after this still returns the old model.
                    mutableState.postValue(mutableState.value?.copy(shadowState = shadow.copy(featureItem = item)))
                } else {
                    mutableState.postValue(
                        mutableState.value?.copy(shadowState = BackdropShadowState(request.opacity, request.softness, item))
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            else -> {}
        }
    }

    /**
     * Works like applyShadow. The stroke width comes from the stored strokeState or the request,
     * and glow is taken from the request only when a new stroke state is created. Glow is stored
     * here but never sent to the engine.
     */
    private suspend fun applyStroke(item: FeatureItem, request: Metadata2.StrokeColorMetadata) {
        when (val metadata = item.effectElement.metadata) {
            is GradientMetadata -> try {
                StrokeColorCommand(editorEngine, metadata.gradient.startColor).execute()
                val width = mutableState.value?.strokeState?.size ?: request.size
                StrokeWidthCommand(editorEngine, width).execute()
                val stroke = mutableState.value?.strokeState
                if (stroke != null) {
                    mutableState.postValue(mutableState.value?.copy(strokeState = stroke.copy(featureItem = item)))
                } else {
                    mutableState.postValue(
                        mutableState.value?.copy(strokeState = BackdropStrokeState(request.size, request.glow, item))
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            else -> {}
        }
    }

    /**
     * Only Bitmap2 triggers segmentation. Idle posts a LoaderState built with (true, true), and
     * every other result posts a default LoaderState. Failed and the else branch set the value on
     * Main right away instead of posting it.
     */
    suspend fun onEditingStateChanged(result: EditingResult) {
        when (result) {
            is EditingResult.Bitmap2 -> {
                // A recycled bitmap or a failed segmentation is not published, but the loader is still reset below.
                val accepted = withContext(Dispatchers.Default) { !result.bitmap.isRecycled && segmentBackdrop(result.bitmap) }
                if (accepted) {
                    mutableBitmap.postValue(Event(result.bitmap))
                }
                mutableLoaderState.postValue(Event(LoaderState()))
            }

            is EditingResult.Idle -> mutableLoaderState.postValue(Event(LoaderState(true, true)))

            is EditingResult.Failed -> withContext(Dispatchers.Main) {
                mutableLoaderState.value = Event(LoaderState())
            }

            else -> withContext(Dispatchers.Main) {
                mutableLoaderState.value = Event(LoaderState())
            }
        }
    }

    override fun onPrimaryClick(view: View) {
    }

    override fun onSecondaryClick(view: View) {
    }

    /**
     * The backdrop item is checked first, then the custom one. The method returns true as soon as
     * either one's metadata is LockableMetadata and isLocked(). Metadata of any other type counts
     * as unlocked, and when neither item exists the result is false.
     */
    override suspend fun checkPermission(): Boolean {
        val featureMetadata = state.value?.backdrop?.featureItem?.effectElement?.metadata as? LockableMetadata
        if (featureMetadata?.isLocked() == true) {
            return true
        }
        val customMetadata = state.value?.custom?.featureItem?.effectElement?.metadata as? LockableMetadata
        return customMetadata?.isLocked() ?: false
    }

    override fun getState(): LiveData<TaskbarState> = toolbarState

    /**
     * Each request is wrapped in runAction on viewModelScope. The asset bitmap is loaded inside
     * that block itself, while stroke, shadow, empty and none work runs in new Default coroutines.
     * A custom backdrop waits for Glide's callback before anything is applied.
     */
    fun onFeatureRequest(featureRequest: FeatureRequest) {
        runAction({
            when (val type = featureRequest.metadata) {
                is Metadata2.DefaultMetadata -> premiumEvent.postValue(Event(Unit))

                is Metadata2.BackdropMetadata -> {
                    val bitmap = type.assetPath.loadBitmap()
                    // A missing or undecodable asset leaves both the state and the engine
                    // unchanged.
                    if (bitmap != null) {
                        launchLocalBackdrop(featureRequest.featureItem, type, bitmap)
                    }
                }

                is Metadata2.StrokeColorMetadata -> viewModelScope.launch(Dispatchers.Default) {
                    Log.d("BackdropViewModel", "onFeatureRequest: apply stroke for " + featureRequest.metadata)
                    applyStroke(featureRequest.featureItem, type)
                }

                is Metadata2.ShadowColorMetadata -> viewModelScope.launch(Dispatchers.Default) {
                    Log.d("BackdropViewModel", "onFeatureRequest: apply stroke for " + featureRequest.metadata)
                    applyShadow(featureRequest.featureItem, type)
                    // Applying a shadow also switches the elevation level to SHADOW, and
                    // NoneMetadata below switches it back to BACKDROP.
                    selectBackdropType(ElevationLevel.SHADOW)
                }

                is Metadata2.EmptyMetadata -> viewModelScope.launch(Dispatchers.Default) {
                    // The stroke state is cleared on Main and the coroutine waits for that to
                    // finish, so the state is empty before the width is set to 0.
                    withContext(Dispatchers.Main) { mutableState.value = mutableState.value?.copy(strokeState = null) }
                    StrokeWidthCommand(editorEngine, 0).execute()
                }

                is Metadata2.NoneMetadata -> viewModelScope.launch(Dispatchers.Default) {
                    // Here the clear is only posted, so it may land after the visibility command
                    // has already run.
                    mutableState.postValue(mutableState.value?.copy(shadowState = null))
                    ShadowVisibilityCommand(editorEngine, false).execute()
                    selectBackdropType(ElevationLevel.BACKDROP)
                }

                is Metadata2.CustomBackdropMetadata -> loadBitmap(type.color) { bitmap ->
                    launchRemoteBackdrop(bitmap, featureRequest.featureItem, type)
                }
            }
        }, viewModelScope)
    }

    /**
     * Intensity is taken from the current backdrop state, then from the item's BackdropMetadata
     * defaultIntensity, then 50. For example, with no current backdrop and a default of 70, the
     * result is 70. Setting backdrop clears custom, so at most one of the two is set, and the
     * intensity is also used as vibrance.
     */
    private fun launchLocalBackdrop(item: FeatureItem, request: Metadata2.BackdropMetadata, bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.Default) {
            val intensity = mutableState.value?.backdrop?.intensity ?: (item.effectElement.metadata as? BackdropMetadata)?.defaultIntensity ?: 50
            mutableState.postValue(mutableState.value?.copy(backdrop = BackdropFeatureState(item, intensity), custom = null))
            applyBackdrop(bitmap, blendModeOf(request.blendMode), intensity)
        }
    }

    /**
     * Intensity is carried over only from an earlier custom backdrop, otherwise it is 50. The
     * blend mode is always 1, and setting custom clears the backdrop state.
     */
    private fun launchRemoteBackdrop(bitmap: Bitmap, item: FeatureItem, request: Metadata2.CustomBackdropMetadata) {
        viewModelScope.launch(Dispatchers.Default) {
            val intensity = mutableState.value?.custom?.intensity ?: 50
            mutableState.postValue(mutableState.value?.copy(backdrop = null, custom = CustomBackdropFeatureState(intensity, item)))
            applyBackdrop(bitmap, 1, intensity)
        }
    }

    /**
     * The bitmap is requested inside a square bound of targetSize. CustomTarget's failure callback
     * is not overridden, so a failed load never calls onLoaded and the request ends without any
     * change.
     */
    private fun loadBitmap(url: String, onLoaded: (Bitmap) -> Unit) {
        val size = targetSize(maxDimension)
        val requestBuilder = glideManager.asBitmap().load(url)
        requestBuilder.into(object : CustomTarget<Bitmap>(size, size) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onLoaded(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * The file at sourcePath is decoded at full size and handed to the session. A null path or a
     * file that fails to decode leaves the session untouched.
     */
    suspend fun revertChanges() {
        val path = sourcePath
        if (path != null) {
            val bitmap = android.graphics.BitmapFactory.decodeFile(path)
            if (bitmap != null) {
                editingSession.updateImage(bitmap)
            }
        }
    }

    fun selectCustomBackdropType(type: CustomSourceType) {
        debouncer2.launchDebounced({
            mutableCustomSource.value = Event(type)
        }, viewModelScope)
    }

    /**
     * postValue lets the Default coroutines in onFeatureRequest call this directly.
     */
    fun selectBackdropType(type: ElevationLevel) {
        mutableBackdropType.postValue(Event(type))
    }

    /**
     * Does the same as the TaggedState branch of handleUIAction.
     */
    fun onTagSelected(tag: String) {
        viewModelScope.launch(Dispatchers.Default) {
            mutableTag.postValue(Event(tag))
        }
    }

    override fun onItemSelected(featureItem: FeatureItem) {
        Log.d("BackdropViewModel", "onSelected: " + featureItem.effectElement.name)
        debouncer2.launchDebounced({
            // Selections only apply once the editing session holds a finished image
            if (editingSession.state is EditingResult.Bitmap2) {
                // The repository is called on IO, so it runs off the thread that ran the debounced
                // block.
                viewModelScope.launch(Dispatchers.IO) {
                    dataSource.onFeatureSelected(featureItem)
                }
            }
        }, viewModelScope)
    }

    /** The loader shown over the screen (the base's panel state). */
    val mutableLoaderState get() = panelState
    /**
     * Both getters return panelState on each access, so loaderState and mutableLoaderState are the
     * same object.
     */
    val loaderState get() = panelState

    /** A premium item was picked while unpaid: the premium screen opens. */
    val premiumEvent = MutableLiveData<Event<Unit>>()

    /** A tab of a child panel (stroke, shadow) was picked: its tag is shown, a slider tab with its value. */
    fun handleUIAction2(action: UiState) {
        // The tag is posted through handleUIAction before the slider and toolbar are updated.
        handleUIAction(action)
        (action as? UiState.TaggedState)?.let { showSubOption(it.tag) }
    }

    /**
     * Each known tag is mapped to a value in the current state, and an unknown tag returns before
     * anything is posted. A known tag whose feature state is null puts 0 on the slider and turns
     * the slider off. For example, "strokeSize" with a size of 12 shows 12 and enables the slider,
     * while with no stroke state it shows 0 and stays disabled.
     */
    private fun showSubOption(tag: String) {
        val state = mutableState.value
        val value = when (tag) {
            "strokeSize" -> state?.strokeState?.size
            "strokeGlow" -> state?.strokeState?.glow
            "shadowOpacity" -> state?.shadowState?.opacity
            "shadowSoftness" -> state?.shadowState?.softness
            else -> return
        }
        mutableAdjustments.postValue(SliderModel(0f, 100f, 0f, (value ?: 0).toFloat()))
        mutableToolbar.postValue(mutableToolbar.value?.copy(sliderEnabled = value != null))
    }

    /** Loads the screen's tools (once the subject is cut out). */
    suspend fun getFeatureList() = dataSource.getFeatureList("backdrop")

    /** Runs segmentation again on the session's image (the error dialog's retry). */
    suspend fun retrySegmentation() = onEditingStateChanged(editingSession.state)

    /** The slider was released at [position]: the current tag's value is stored and applied. */
    fun onSlide(position: Int) {
        // The slide is handled by BackdropOnSlideJob on Main with this view model.
        viewModelScope.launch(Dispatchers.Main) { BackdropOnSlideJob(this@BackdropViewModel, position).run() }
    }

    fun postBackdropType(type: ElevationLevel) = selectBackdropType(type)

    /**
     * Only the exact strings "overlay" and "screen" map to 2 and 3. Any other string, including
     * other casing, gives 1.
     */
    private fun blendModeOf(blendMode: String) = when (blendMode) {
        "overlay" -> 2
        "screen" -> 3
        else -> 1
    }

    /**
     * The check uses strict less-than: a maxDimension of 3999 gives 1200, while 4000 loads at the
     * original size.
     */
    companion object {
        // Remote backdrops are downscaled unless the device supports large textures
        fun targetSize(maxDimension: Int): Int = if (maxDimension < 4000) 1200 else Target.SIZE_ORIGINAL
    }

}
