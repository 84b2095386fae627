/*
 * Runs a filter-editing screen on top of an editing session. When the session holds a bitmap, it
 * saves an untouched copy and feeds the bitmap through a fixed sequence of commands into one
 * lazily built MaskFilterRenderOp, starting from a neutral mask at zero intensity. Taps on list
 * items are submitted to a LatestJobRunner and become either feature requests or asset downloads
 * on the repository. Each value of the repository's appliedFilter flow comes back through
 * onFilterSelection, which loads a mask and intensity, restores the neutral mask or posts a cancel
 * event. Loading and flag streams are forwarded to the injected controller and source, and many
 * read-only aliases rename the same LiveData.
 */
package ai.prinolix.photoeditor.filter

import app.filter.metadata.FilterMetadata
import app.filter.metadata.LockableMetadata
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.animation.LoaderState
import app.animation.TitledItem
import app.filter.AttachSurfaceGestures
import app.filter.FilterBaseViewModel
import app.preferences.PurchasePreferences as InAppPreferences
import com.velvenia.pictroEdit.R
import app.editor.command.FilterConstructGraphCommand as ConstructFilterGraphCommand
import app.editor.command.CreateBitmapCommand
import app.editor.command.SetIntensityCommand
import app.editor.command.SetMaskCommand
import commands2.PlaceHolderCommand
import commands2.SetResourceCommand
import app.config.RemoteConfigManager
import app.flow2.FlagSource
import app.flow2.LoadingEventSourceImpl as FlagSourceImpl
import app.flow2.LoadingController
import app.flow2.LoadingControllerImpl
import app.download2.DownloadRequest as DownloadRequest2
import editor.drawerase.DrawEraseState
import app.editing.session.EditingResult
import app.editing.session.EditingSession
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureItem
import app.filter2.FilterUiFactory
import image.geometry.Dimensions
import graphics.util.toImageSize
import app.editor.items.SelectionAdapter.SelectionListener
import app.preferences.PurchasePreferences
import app.enhance.render.MaskFilterRenderOp
import filter.ui.FilterUIRepository as FilterUiRepository
import app.secrets.Secrets
import app.feature.FeatureRequest
import app.feature.FilterMetadata as FilterSelection
import app.bitmap.source.ImageFactory
import app.bitmap.source.ImageSource
import taskbar.TaskbarState
import app.framework.utils.BitmapLoader
import app.framework.utils.load
import app.framework.utils.submit
import app.framework.utils.BitmapScaler
import app.framework.utils.Event
import app.framework.utils.LatestJobRunner
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Calls on the LoadingController and FlagSource interfaces are forwarded to editingActions and
 * previewActions. maxSize bounds currentCapability, and workingDirectory is where the filters
 * folder holding the untouched copy is created.
 */
class FilterViewModel(
    val editingSession: EditingSession,
    val filterManager: FilterUiRepository,
    private val purchasePreferences: PurchasePreferences,
    inAppPreferences: InAppPreferences,
    private val maxSize: Int,
    assistedCapabilityFactory: FilterUiFactory,
    private val imageFactory: ImageFactory,
    private val remoteConfig: RemoteConfigManager,
    private val workingDirectory: String,
    editingActions: LoadingControllerImpl,
    previewActions: FlagSourceImpl
) : FilterBaseViewModel(editingSession),
    SelectionListener,
    LoadingController by editingActions,
    FlagSource by previewActions {

    private val capabilityFactory =
        assistedCapabilityFactory

    /**
     * Stays null until the first Bitmap2 result; initCapability then sets it to the image size
     * fitted within maxSize.
     */
    var currentCapability: Dimensions? = null

    private val filtersTitle = TitledItem(
        R.string.filters,
        R.dimen.labeled_list_height
    )

    private val _navigateEvent = MutableLiveData<Event<Unit>>()
    val navigateEvent: LiveData<Event<Unit>>
        get() = _navigateEvent

    private val _selectedIndex = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int>
        get() = _selectedIndex


    private val _featureItems = MutableLiveData<List<FeatureItem>>()
    val featureItems: LiveData<List<FeatureItem>>
        get() = _featureItems

    private val _bitmapEvent = MutableLiveData<Event<Bitmap>>()

    val previewBitmapEvent: LiveData<Event<Bitmap>>
        get() = _bitmapEvent

    private val _processing: MutableLiveData<Any> = MutableLiveData<Any>()


    val processing: MutableLiveData<Any>
        get() = _processing

    /**
     * Compare and slider start disabled and are switched on only by applyFilterResult once a
     * filter mask has been set.
     */
    private val _state =
        MutableLiveData(
            TaskbarState(
                compareEnabled = false,
                compareAvailable = true,
                sliderEnabled = false
            )
        )
    val taskbarState: LiveData<TaskbarState>
        get() = _state

    /**
     * Every onItemSelected call goes through this runner together with viewModelScope, and 150L is
     * the only setting given to it.
     */
    private val selectionJobRunner = LatestJobRunner(150L)

    private val _saveEvent = MutableLiveData<Event<Uri>>()

    val saveEvent: LiveData<Event<Uri>>
        get() = _saveEvent


    /**
     * Built on first access from capabilityFactory.create(this), and the !! throws if that result
     * has no context. renderOp(), renderOp, capability() and filterRenderOp() all return this one
     * instance, so every command in the file targets the same render op.
     */
    private val renderOpLazy: MaskFilterRenderOp by lazy {
        capabilityFactory.create(this).run { MaskFilterRenderOp(context!!, index, listener) }
    }


    init {
        // Two child coroutines start here. handleImageResult is called once with the session state
        // as it is at construction and does not follow later changes, while appliedFilter is
        // collected for as long as viewModelScope lives.
        viewModelScope.launch {
            launch {
                handleImageResult(editingSession.state)
            }
            launch {
                filterManager.appliedFilter.collect {
                    onFilterSelection(it)
                }
            }
        }
    }

    override fun onItemSelected(featureItem: FeatureItem) {
        // Taps are ignored until the session holds a Bitmap2, because the render op is only
        // prepared once such a result has been handled.
        if (editingSession.state !is EditingResult.Bitmap2) return

        val scope = viewModelScope
        val filterManager = filterManager

        selectionJobRunner.submit({
            // Repository calls and downloads run on the IO dispatcher inside the submitted job.
            withContext(Dispatchers.IO) {
                val requests = filterManager.requests
                when (featureItem.type) {
                    // The None entry is marked selected and stored in the repository state, and
                    // then a NoMetadata request goes out through the non-suspending tryEmit.
                    EffectItemType.None -> {
                        Log.d("FilterUR", "onFeatureSelected: " + EffectItemType.None)
                        filterManager.updateSelection(featureItem, true, null)
                        filterManager.state = filterManager.state.copy(featureItem = featureItem)
                        requests.tryEmit(
                            FeatureRequest(
                                featureItem,
                                FilterSelection.NoMetadata
                            )
                        )
                    }

                    EffectItemType.Asset, EffectItemType.EndAsset -> {
                        val effectElement =
                            featureItem.effectElement
                        val effectMetadata =
                            effectElement.metadata as FilterMetadata
                        // Premium filters are never downloaded here; a DefaultMetadata request is
                        // emitted with the suspending emit instead.
                        if (effectMetadata.isPremium) {
                            val featureRequest =
                                FeatureRequest(
                                    featureItem,
                                    FilterSelection.DefaultMetadata
                                )
                            requests.emit(featureRequest)
                        } else {
                            // With tag "warm" and asset "a.png", the local target resolves from
                            // folder "filter/warm" and file "a.png", and the remote path is the
                            // assets root followed by "/warm/a.png".
                            val filterAssetFolder =
                                "filter" + File.separator + effectElement.tag
                            val downloadPath =
                                Secrets.assetsRoot.value + File.separator + effectElement.tag + File.separator + effectMetadata.asset
                            val downloadRequest2 =
                                DownloadRequest2(
                                    featureItem,
                                    downloadPath,
                                    filterManager.assetFactory.resolve(
                                        filterAssetFolder,
                                        effectMetadata.asset
                                    )
                                )
                            filterManager.downloadManager.download(
                                downloadRequest2
                            )
                        }
                    }

                    else -> {}
                }
            }
        }, scope)
    }

    override fun onPrimaryClick(view: View) {
        Log.d(TAG, "onUndoClick: ")
    }

    override fun onSecondaryClick(view: View) {
        Log.d(TAG, "onRedoClick: ")
    }

    /**
     * Clears the repository's list and cancels its downloads, but leaves the render op and the
     * saved copy as they are.
     */
    fun resetSession() {
        filterManager.apply {
            filtersState.value = emptyList()
            // Drop queued downloads and stop the running ones
            downloadManager.apply {
                cancelAll()
            }
        }
    }

    /**
     * Reached from onFilterSelection for AssetMetadata. If the asset cannot be loaded as RGB_565,
     * it returns without any change. Otherwise it sets the mask before the intensity, enables the
     * draw/erase bar, compare and slider, and publishes the intensity as selectedIndex so the
     * slider shows it. Any exception is printed and swallowed, so the steps after the failing one
     * are skipped.
     */
    suspend fun applyFilterResult(assetMetadata: FilterSelection.AssetMetadata) {
        try {

            val bitmap = assetMetadata.assetPath.loadBitmap(
                Bitmap.Config.RGB_565
            ) ?: return

            SetMaskCommand(
                renderOp(),
                imageFactory.createImage(bitmap)
            ).execute()

            SetIntensityCommand(renderOp(),assetMetadata.intensity).execute()

            bottomBarData.value = DrawEraseState(enabled = true)
            _state.value = TaskbarState(
                compareEnabled = true,
                compareAvailable = true,
                sliderEnabled = true
            )

            _selectedIndex.value = assetMetadata.intensity

            // The thumb-selection message is posted only when the remote config flag is on.
            if (remoteConfig.isThumbSelectionAdEnabled) {
                messageData.value = Event("filterThumbSelection")
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun renderOp(): MaskFilterRenderOp {
        return renderOpLazy
    }

    override fun getState(): LiveData<TaskbarState> {
        return taskbarState
    }

    override fun getLifecycleOwner(): MutableLiveData<DrawEraseState?> {
        return  bottomBarData
    }

    /**
     * Bitmap2 prepares the render pipeline before the preview bitmap is published. Saved shows a
     * loader that blocks clicks, and Idle hides it on Main. Every other result posts navigateEvent
     * on Main.
     */
    private suspend fun handleImageResult(result: EditingResult){
        Log.d(TAG, "handleImageResult: $result")

        if (result is EditingResult.Bitmap2){
            initCapability(result.bitmap)

             _bitmapEvent.value = Event(result.bitmap)

        } else if (result is EditingResult.Saved){

            loadingData.value = Event(LoaderState(isVisible = true, isBlockingClick = true))

        } else {

            if (result is EditingResult.Idle){
                withContext(Dispatchers.Main){
                    loadingData.value = Event(LoaderState(isVisible = false, isBlockingClick = false))
                }
            } else {
                withContext(Dispatchers.Main){
                    _navigateEvent.value = Event(Unit)
                }
            }

        }
    }



    /**
     * Runs on the Default dispatcher. It returns true only when the first selected item's metadata
     * is LockableMetadata and isLocked() is true; with no selection or non-lockable metadata it
     * returns false.
     */
    override suspend fun canAccept(): Boolean = withContext(Dispatchers.Default) {

        filterManager.filtersState
            .value.firstOrNull { it.isSelected }?.let { featureItem ->
                val filterMetadata = featureItem.effectElement.metadata

                (filterMetadata as? LockableMetadata)?.isLocked() ?: false

            } ?: false

    }

    /**
     * Used both at startup and for NoMetadata: the mask comes from the neutral_filter drawable in
     * RGB_565, and the intensity is set to 0 after it.
     */
    suspend fun applyNeutralFilter() {
        val neutralImage = ImageSource.Resource(
            imageFactory.context,
            imageFactory.deviceMemory,
            R.drawable.neutral_filter,
            Bitmap.Config.RGB_565
        )

        SetMaskCommand(
            renderOp(),
            neutralImage
        ).execute()

        SetIntensityCommand(
            renderOp(),
            intensity = 0
        ).execute()
    }

    /**
     * Written by initCapability and read by revertChanges. While it is null, reverting does
     * nothing.
     */
    private var savedImagePath : String? = null

    /**
     * The order matters: the untouched copy is written first, then placeholder, resource and
     * bitmap are created, the neutral mask is applied, and the filter graph is built before
     * gestures are attached. Each createImage call makes a separate image source from the same
     * bitmap.
     */
    private suspend fun initCapability(bitmap: Bitmap) {

        val imageSource = imageFactory.createImage(bitmap)

        val path = workingDirectory + File.separator +"filters"
        try {
            val wallpaperDirectory = File(path)
            if (!wallpaperDirectory.exists()) {
                File(path).mkdir()
            }
        } catch (e: IOException) {
        }

        // For workingDirectory "/w" this gives "/w/filters/" followed by a random UUID and the
        // "sdkExtension" suffix.
        val untouchedImagePath = path+File.separator+UUID.randomUUID()+
                "sdkExtension"

        BitmapScaler.saveToFile(bitmap, untouchedImagePath)
        savedImagePath = untouchedImagePath


        PlaceHolderCommand(renderOp(), imageFactory.createImage(bitmap)).execute()

        SetResourceCommand(renderOp(), imageFactory.createImage(bitmap)).execute()

        CreateBitmapCommand(renderOp()).execute()

        applyNeutralFilter()

        ConstructFilterGraphCommand(renderOp()).execute()

        gesturesData.value = Event(AttachSurfaceGestures())

        val capabilityDim = imageSource.toImageSize()
        // The size comes from the first image source and is fitted within maxSize.
        currentCapability = capabilityDim.fitWithin(maxSize)

    }

    /**
     * Reloads the untouched copy saved by initCapability and hands it to the session. It returns
     * silently if no copy exists or the load yields null.
     */
    public suspend fun revertChanges(){
        val sDef = savedImagePath?:return
        val bitmap = BitmapLoader.load(sDef)?:return
        editingSession.updateImage(bitmap)
    }


    /** What a request the screen sent itself asks for: the neutral filter, or premium. */
    private suspend fun onFilterSelection(selection: FilterSelection) {
        // AssetMetadata loads the mask and intensity, NoMetadata restores the neutral mask, and
        // DefaultMetadata posts only a cancel event without touching the render op.
        when (selection) {
            is FilterSelection.AssetMetadata -> applyFilterResult(selection)
            FilterSelection.NoMetadata -> applyNeutralFilter()
            FilterSelection.DefaultMetadata -> cancelData.value = Event(Unit)
        }
    }

    val renderOp: MaskFilterRenderOp get() = renderOpLazy

    /** Posted when the slider reaches an end or the filter's preset intensity. */
    val resetEvent = MutableLiveData<Event<Unit>>()

    fun capability(): MaskFilterRenderOp = renderOp

    /** Puts the filtered image into the editing session. */
    suspend fun updateSession(bitmap: Bitmap) = editingSession.updateImage(bitmap)

    override fun filterRenderOp(): MaskFilterRenderOp = renderOpLazy

    /** Fills the list: the "None" entry, then each category's label and filters. */
    suspend fun loadFeatureList() = filterManager.getFeatureList("filter")

    /**
     * Kotlin runs this block after the earlier init and after every property declared above it, in
     * textual order.
     */
    init {
        // The list on screen follows the repository's, with its selection and loading marks.
        viewModelScope.launch { filterManager.filtersFlow.collect { _featureItems.value = it } }
    }

    /**
     * Only posts a render request with true; the observer does the actual drawing.
     */
    override suspend fun process() {
        requestRenderEvent.value = Event(true)
    }

    // The events the filter screen observes, by the names it uses.
    val filterState: TitledItem get() = filtersTitle
    /**
     * Each getter hands back the underlying stream itself, so adapterItems and items are the same
     * featureItems LiveData.
     */
    val filterStateEvent get() = loading
    val errorEvent get() = error
    val uriSelectedEvent get() = saveEvent
    val adapterItems get() = featureItems
    val items get() = featureItems
    /**
     * This field and intensityChangedEvent are separate streams, not aliases; process() is the
     * only writer shown for this one.
     */
    val requestRenderEvent = MutableLiveData<Event<Boolean>>()
    val attachRenderableEvent get() = renderable
    val detachRenderableEvent get() = placeholder
    val rendererDrawEvent get() = renderOpData
    val filterUpdateEvent get() = gestures
    val bitmapReadyEvent get() = previewBitmapEvent
    /**
     * The cast is unchecked, so the element type is not verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val glViewState get() = bottomBar as LiveData<DrawEraseState>
    val startupEvent get() = accept
    val backEvent get() = compareOp
    val intensitySliderState get() = selectedIndex
    val connectivityCheckEvent get() = cancel
    val intensityChangedEvent = MutableLiveData<Event<Number>>()
    val filterSelectedEvent get() = message
    /**
     * Fires when handleImageResult sees a result other than Bitmap2, Saved or Idle.
     */
    val observeFlowEvent: LiveData<Event<Unit>> get() = navigateEvent

    companion object {
        /**
         * Tag for the log calls in handleImageResult and the two click handlers.
         */
        private const val TAG = "FilterViewModel"
    }

}
