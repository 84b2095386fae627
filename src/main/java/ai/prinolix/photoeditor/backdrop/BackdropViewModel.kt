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
import controls.DefaultFlagSource
import controls.DefaultLoadingController
import app.flow2.FlagSource
import app.flow2.LoadingController
import app.bitmap.source.ImageFactory
import decoding.BitmapDecoder
import engine.EditorEngine
import export.ExportFactory
import app.backdrop.BackdropFactory
import app.feature.effect.FeatureItem
import fit.GradientMetadata
import history.EditHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.editor.items.SelectionAdapter
import metadata.ColorMetadata
import app.filter.metadata.LockableMetadata
import app.animation.LoaderState
import app.animation.TitledItem
import app.preferences.PurchasePreferences
import app.editing.session.EditingResult
import session.EditingSession
import app.slider.SliderModel
import app.backdrop3.BackdropShadowState
import app.backdrop3.BackdropStateModel
import app.backdrop3.BackdropStrokeState
import app.backdrop3.FeatureRequest
import state.FeatureRequestType
import task.PendingTask
import taskbar.TaskbarState
import app.framework.utils.BitmapLoader
import app.framework.utils.DebouncedRunner
import app.framework.utils.Event

/**
 * Backdrop screen state holder; loading and flag behaviour come from toolController and
 * panelController through delegation.
 */
class BackdropViewModel(

    val editingSession: EditingSession,

    private val dataSource: BackdropUIRepository,

    private val assistedCapabilityFactory: BackdropFactory,

    private val glideManager: RequestManager,

    private val maxDimension: Int,

    private val exportFactory: ExportFactory,

    private val bitmapConverter: ImageFactory,

    private val purchasePreferences: PurchasePreferences,

    private val remoteConfig: RemoteConfigManager,

    private val cacheKey: String,

    private val toolController: DefaultLoadingController,

    private val panelController: DefaultFlagSource,

) : BackdropBaseViewModel(editingSession), SelectionAdapter.SelectionListener, LoadingController by toolController, FlagSource by panelController {

    val titleItem = TitledItem(R.string.backdrop, R.dimen.option_list_height)

    private val debouncer2 = DebouncedRunner(200L)

    val editHistory = EditHistory()

    val editorEngine: EditorEngine by lazy { assistedCapabilityFactory.create(viewModelScope) }

    var pendingJob: PendingTask? = null

    private val mutableUnitEvent = MutableLiveData<Event<Unit>>()

    val unitEvent = mutableUnitEvent

    private val mutableState = MutableLiveData<BackdropStateModel>(BackdropStateModel())

    val state = mutableState

    private val mutableFeatures: MutableLiveData<List<FeatureItem>> = MutableLiveData()

    val features: MutableLiveData<List<FeatureItem>> = mutableFeatures

    private val mutableBitmap = MutableLiveData<Event<Bitmap>>()

    val bitmap = mutableBitmap

    private val mutableToolbar = MutableLiveData(TaskbarState(applyEnabled = true, shareEnabled = true, showCutoutPreview = false))

    val toolbarState = mutableToolbar

    private val mutableTag = MutableLiveData<Event<String>>()

    val tag = mutableTag

    private val mutableCustomSource = MutableLiveData<Event<CustomSourceType>>()

    val customSource = mutableCustomSource

    private val mutableAdjustments = MutableLiveData<SliderModel>()

    val adjustments = mutableAdjustments

    private val mutableIntEvent = MutableLiveData<Event<Int>>()

    val intEvent = mutableIntEvent

    fun handleUIAction(action: UiState) {
        Log.d("BackdropViewModel", "handleUIAction(action: $action)")
        when (action) {
            is UiState.FeatureState -> {
                val item = action.feature
                val id = item.info.id
                viewModelScope.launch(Dispatchers.Default) {
                    mutableTag.postValue(Event(id))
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

    var sourcePath: String? = null

    var initialized: Boolean = false

    init {
        viewModelScope.launch {
            editingSession.results.collect { handleEditingResult(it) }
        }
    }

    private suspend fun applyBackdrop(bitmap: Bitmap, blendMode: Int, vibrance: Int) {
        // The new image goes to the engine before the one-time graph construction, and vibrance
        // always runs last, after the graph exists.
        BackdropUpdateCommand(editorEngine, bitmapConverter.convert(bitmap), blendMode).execute()
        // The render graph is built once, on the first applied backdrop
        if (!initialized) {
            initialized = true
            BackdropConstructGraphCommand(editorEngine).execute()
        }
        VibranceCommand(editorEngine, vibrance).execute()
    }

    private suspend fun applyShadow(item: FeatureItem, request: FeatureRequestType.Shadow) {
        when (val metadata = item.info.metadata) {
            is GradientMetadata -> try {
                val color = metadata.gradient.color
                ShadowVisibilityCommand(editorEngine, true).execute()
                ShadowColorCommand(editorEngine, color).execute()
                // A blur already in state wins; the request's blur is only used when no shadow
                // state exists yet.
                val blur = mutableState.value?.shadow?.blur ?: request.blur
                PersonShadowBlurCommand(editorEngine, blur).execute()
                // postValue delivers later on the main thread, so this value may not include a
                // post still pending from another coroutine.
                val shadow = mutableState.value?.shadow
                if (shadow != null) {
                    // Only the item is replaced, keeping the opacity and blur the user already
                    // chose.
                    mutableState.postValue(mutableState.value?.copy(shadow = shadow.copy(item = item)))
                } else {
                    mutableState.postValue(
                        mutableState.value?.copy(shadow = BackdropShadowState(request.opacity, request.blur, item))
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            is ColorMetadata -> {}
        }
    }

    private suspend fun applyStroke(item: FeatureItem, request: FeatureRequestType.Stroke) {
        when (val metadata = item.info.metadata) {
            is GradientMetadata -> try {
                StrokeColorCommand(editorEngine, metadata.gradient.color).execute()
                // A width already in state wins; the request's width only seeds the first stroke.
                val width = mutableState.value?.stroke?.width ?: request.width
                StrokeWidthCommand(editorEngine, width).execute()
                val stroke = mutableState.value?.stroke
                if (stroke != null) {
                    mutableState.postValue(mutableState.value?.copy(stroke = stroke.copy(item = item)))
                } else {
                    // Argument order differs from BackdropShadowState: width comes before opacity
                    // here.
                    mutableState.postValue(
                        mutableState.value?.copy(stroke = BackdropStrokeState(request.width, request.opacity, item))
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            is ColorMetadata -> {}
        }
    }

    private suspend fun handleEditingResult(result: EditingResult) {
        when (result) {
            is EditingResult.Success -> {
                // A recycled bitmap is not published, but the loader is still reset below.
                val accepted = withContext(Dispatchers.Default) { !result.bitmap.isRecycled }
                if (accepted) {
                    mutableBitmap.postValue(Event(result.bitmap))
                }
                // Success, Failure and all other results post a default LoaderState, replacing the
                // LoaderState(true, true) posted for Loading.
                mutableLoaderState.postValue(Event(LoaderState()))
            }

            is EditingResult.Loading -> mutableLoaderState.postValue(Event(LoaderState(true, true)))

            is EditingResult.Failure -> withContext(Dispatchers.Main) {
                // Set directly on Main, so observers get this synchronously rather than through
                // postValue.
                mutableLoaderState.value = Event(LoaderState())
            }

            else -> withContext(Dispatchers.Main) {
                mutableLoaderState.value = Event(LoaderState())
            }
        }
    }

    override fun onViewAttached(view: View) {
    }

    override fun onViewDetached(view: View) {
    }

    override suspend fun hasLockedFeature(): Boolean {
        // Metadata that is not LockableMetadata counts as unlocked; a locked main feature or a
        // locked custom feature is enough.
        val featureMetadata = state.value?.feature?.item?.info?.metadata as? LockableMetadata
        if (featureMetadata?.isLocked() == true) {
            return true
        }
        val customMetadata = state.value?.customFeature?.item?.info?.metadata as? LockableMetadata
        return customMetadata?.isLocked() ?: false
    }

    override fun taskbarState(): LiveData<TaskbarState> = toolbarState

    fun onFeatureRequest(featureRequest: FeatureRequest) {
        // The stroke, shadow and removal branches start their own coroutines, so this block
        // returns before their engine commands finish.
        launchLoading({
            when (val type = featureRequest.type) {
                is FeatureRequestType.PickImage -> mutablePickImageEvent.postValue(Event(Unit))

                is FeatureRequestType.LocalImage -> {
                    val bitmap = BitmapDecoder.decode(type.asset)
                    // If decoding fails, nothing is applied and no state changes.
                    if (bitmap != null) {
                        launchLocalBackdrop(featureRequest.item, featureRequest.type as FeatureRequestType.LocalImage, bitmap)
                    }
                }

                is FeatureRequestType.Stroke -> viewModelScope.launch(Dispatchers.Default) {
                    Log.d("BackdropViewModel", "onFeatureRequest: apply stroke for " + featureRequest.type)
                    applyStroke(featureRequest.item, featureRequest.type as FeatureRequestType.Stroke)
                }

                is FeatureRequestType.Shadow -> viewModelScope.launch(Dispatchers.Default) {
                    Log.d("BackdropViewModel", "onFeatureRequest: apply stroke for " + featureRequest.type)
                    applyShadow(featureRequest.item, featureRequest.type as FeatureRequestType.Shadow)
                    // The shadow branch switches the elevation to SHADOW; RemoveShadow switches it
                    // back to BACKDROP.
                    selectBackdropType(ElevationLevel.SHADOW)
                }

                is FeatureRequestType.RemoveStroke -> viewModelScope.launch(Dispatchers.Default) {
                    mutableState.postValue(mutableState.value?.copy(stroke = null))
                    // A stroke is removed by setting its width to 0, not by a visibility command.
                    StrokeWidthCommand(editorEngine, 0).execute()
                }

                is FeatureRequestType.RemoveShadow -> viewModelScope.launch(Dispatchers.Default) {
                    mutableState.postValue(mutableState.value?.copy(shadow = null))
                    ShadowVisibilityCommand(editorEngine, false).execute()
                    selectBackdropType(ElevationLevel.BACKDROP)
                }

                is FeatureRequestType.RemoteImage -> loadBitmap(type.url) { bitmap ->
                    launchRemoteBackdrop(bitmap, featureRequest.item, featureRequest.type as FeatureRequestType.RemoteImage)
                }
            }
        }, viewModelScope)
    }

    private fun launchLocalBackdrop(item: FeatureItem, request: FeatureRequestType.LocalImage, bitmap: Bitmap) {
        viewModelScope.launch(Dispatchers.Default) {
            // The selection is posted before the engine work, so the item shows as selected even
            // if applying fails.
            mutableState.postValue(mutableState.value?.copy(feature = BackdropFeatureState(item)))
            applyBackdrop(bitmap, request.blendMode, request.vibrance)
        }
    }

    private fun launchRemoteBackdrop(bitmap: Bitmap, item: FeatureItem, request: FeatureRequestType.RemoteImage) {
        viewModelScope.launch(Dispatchers.Default) {
            mutableState.postValue(mutableState.value?.copy(feature = BackdropFeatureState(item)))
            applyBackdrop(bitmap, request.blendMode, request.vibrance)
        }
    }

    private fun loadBitmap(url: String, onLoaded: (Bitmap) -> Unit) {
        // For example, maxDimension 2048 gives a 1200 x 1200 target, while 4096 keeps the original
        // size.
        val size = targetSize(maxDimension)
        val requestBuilder = glideManager.asBitmap().load(url)
        requestBuilder.into(object : CustomTarget<Bitmap>(size, size) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Glide delivers this on the main thread; launchRemoteBackdrop moves the engine
                // work to Dispatchers.Default.
                onLoaded(resource)
            }

            // The target holds no reference to the resource, so there is nothing to release here.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    suspend fun revertChanges() {
        // With no sourcePath, or if loading returns null, the session keeps its current image.
        val path = sourcePath
        if (path != null) {
            val bitmap = BitmapLoader.load(path)
            if (bitmap != null) {
                editingSession.applyBitmap(bitmap)
            }
        }
    }

    fun selectCustomBackDropType(type: CustomSourceType) {
        // Uses the same 200 ms debouncer as onSelected.
        debouncer2.submit({
            mutableCustomSource.value = Event(type)
        }, viewModelScope)
    }

    fun selectBackdropType(type: ElevationLevel) {
        mutableBackdropType.postValue(Event(type))
    }

    fun onTagSelected(tag: String) {
        viewModelScope.launch(Dispatchers.Default) {
            mutableTag.postValue(Event(tag))
        }
    }

    override fun onSelected(featureItem: FeatureItem) {
        Log.d("BackdropViewModel", "onSelected: " + featureItem.info.name)
        debouncer2.submit({
            // Selections only apply once the editing session holds a finished image
            if (editingSession.result is EditingResult.Success) {
                // The repository call runs on the IO dispatcher.
                viewModelScope.launch(Dispatchers.IO) {
                    dataSource.onFeatureSelected(featureItem)
                }
            }
        }, viewModelScope)
    }

    companion object {
        // Remote backdrops are downscaled unless the device supports large textures
        fun targetSize(maxDimension: Int): Int = if (maxDimension < 4000) 1200 else Target.SIZE_ORIGINAL
    }

}
