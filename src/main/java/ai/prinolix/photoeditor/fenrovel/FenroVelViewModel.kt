package ai.prinolix.photoeditor.fenrovel

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import assisted.AssistedCapabilityFactory
import editor.canvas.CanvasView
import commands2.PlaceHolderCommand
import commands2.SetResourceCommand
import capabilities.Capability
import capability.capabilityProvider
import com.velvenia.pictroEdit.R
import app.framework.utils.BitmapLoader
import common.BitmapReader
import app.framework.utils.Event
import app.framework.utils.LatestJobRunner
import editor.drawerase.DrawEraseState
import app.feature.effect.FeatureItem
import flags.DefaultFlagSource
import app.flow2.FlagSource
import app.solvetix.FenroVelHintHelper
import app.bitmap.source.ImageFactory
import app.animation.TitledItem
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import assets.loadBitmap
import lightfxbase.CapabilityReadyAction
import app.fenrovel.FenroVelBaseViewModel
import app.fenrovel.FenroVelViewModelCollector
import app.pridelia.FenroVelUIRepository
import app.lighting.FenroVelStateModel
import app.filter.metadata.LockableMetadata
import app.render2.OverlayConstructGraphCommand
import app.render2.OverlayOpacityCommand
import app.render2.OverlayUpdateCommand
import app.render2.RenderLayer
import app.preferences.PurchasePreferences
import app.config.RemoteConfigManager
import app.editor.items.SelectionAdapter
import app.editing.session.EditingResult
import session.EditingSession
import taskbar.TaskbarState

class FenroVelViewModel(
    override val editingSession: EditingSession,
    private val featureRepository: FenroVelUIRepository,
    val purchasePreferences: PurchasePreferences,
    override val imageSource: FenroVelHintHelper,
    val capabilityId: Int,
    val assistedCapabilityFactory: AssistedCapabilityFactory,
    val bitmapConverter: ImageFactory,
    private val remoteConfig: RemoteConfigManager,
    val filesDir: String,
    private val delegate: DefaultFlagSource
) : FenroVelBaseViewModel(editingSession), SelectionAdapter.SelectionListener,
    FlagSource by delegate {
    companion object

    val listConfig = TitledItem(titleResId = R.string.fenrovel, itemHeightRes = R.dimen.labeled_list_height)


    var tempFilePath: String? = null
    private val _closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>> = _closeEvent

    private val _selectedIndex = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int> = _selectedIndex

    private val _featureItems = MutableLiveData<List<FeatureItem>>()
    val featureItems: LiveData<List<FeatureItem>> = _featureItems

    private val _resultBitmap = MutableLiveData<Event<Bitmap>>()
    val resultBitmap: LiveData<Event<Bitmap>> = _resultBitmap

    private val _messageRes = MutableLiveData<Event<Int>>()
    val messageRes: LiveData<Event<Int>> = _messageRes

    private val _overlayType = MutableLiveData<Event<RenderLayer>>()
    val overlayType: LiveData<Event<RenderLayer>> = _overlayType


    private val _uiState = MutableLiveData(
        TaskbarState(isCompareEnabled = false, isApplyEnabled = true, isEraseEnabled = false)
    )
    override val uiState: LiveData<TaskbarState> = _uiState

    override val toolbarState: MutableLiveData<DrawEraseState> = MutableLiveData(DrawEraseState())

    val debouncer: LatestJobRunner = LatestJobRunner(timeMillis = 150L)

    private val _saveUri = MutableLiveData<Event<Uri>>()
    val saveUri: LiveData<Event<Uri>> = _saveUri

    val pipeline by lazy { CanvasView(this) }
    var _capability: Capability? = null

    init {
        viewModelScope.launch {
            featureRepository.state.collect(
                FenroVelViewModelCollector(this@FenroVelViewModel)
            )
        }
    }

    override fun onItemSelected(featureItem: FeatureItem) {
        // Selections are ignored until the session holds a Bitmap2 result, because the canvas has
        // no source image before initCapability runs.
        if (editingSession.state !is EditingResult.Bitmap2) return
        // Taps go through the debouncer with a 150 ms window, and the repository work runs on the
        // IO dispatcher.
        debouncer.submit({
            withContext(Dispatchers.IO) {
                featureRepository.selectFeature(featureItem)
            }
        }, viewModelScope)
    }

    private suspend fun tryBlendBitmapWithOverlay(selected: FenroVelStateModel.Loaded) {
        try {
            // If the asset cannot be decoded the method returns quietly and the current overlay
            // and UI state stay as they were.
            val bitmap = selected.assetPath.loadBitmap() ?: return

            val cmd = OverlayConstructGraphCommand(
                pipeline, bitmapConverter.createImage(bitmap),
                if (selected.blendMode == "multiply") 2 else 1
            )
            cmd.execute()
            OverlayOpacityCommand(pipeline, selected.intensity).execute()
            _drawEraseState.value = DrawEraseState(enabled = true)
            _uiState.value = TaskbarState(isCompareEnabled = true, isApplyEnabled = true, isEraseEnabled = true)
            _selectedIndex.value = selected.intensity
            _overlayType.value = Event(RenderLayer.OVERLAY)

            if (remoteConfig.isThumbSelectionAdEnabled()) {
                _adEvent.value = Event("fenrovelThumbSelection")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun handleImageResult(result: EditingResult) {
        Log.d("FenroVelViewModel", "handleImageResult: $result")
        when (result) {
            is EditingResult.Bitmap2 -> {
                val bitmap = result.bitmap
                initCapability(bitmap)
                _resultBitmap.value = Event(bitmap)
            }

            is EditingResult.Saved -> {}
            is EditingResult.Idle -> withContext(Dispatchers.Main) { }
            else -> { withContext(Dispatchers.Main) { } }
        }
    }

    override fun getCollector(): CanvasView {
        return pipeline
    }

    /**
     * Yields false when nothing is selected or the selected item's metadata is not lockable.
     */
    override suspend fun isAppliedEffectPremium(): Boolean = withContext(Dispatchers.Default) {
        featureRepository.featureItems.value
            .firstOrNull { it.isSelected }?.let {
                val metadata = it.element.metadata
                metadata is LockableMetadata && metadata.isLocked
            } ?: false
    }

    override fun onSecondaryClick(view: View) {
        TODO("Not yet implemented")
    }

    override fun onTitleClick(view: View) {
        TODO("Not yet implemented")
    }

    override fun onCancel() {
        delegate.onCancel()
    }

    override fun clearDrawing() {
        featureRepository.reset()
    }



    suspend fun applyTransparentOverlay() {
        // A 1x1 ARGB_8888 bitmap whose single pixel is 0 is fully transparent, so this replaces
        // any previous overlay with one that hides nothing while keeping an overlay graph in
        // place.
        val bitmap = Bitmap.createBitmap(intArrayOf(0), 0, 1, 1, 1, Bitmap.Config.ARGB_8888)
        OverlayConstructGraphCommand(collector = getCollector(), imageSource = bitmapConverter.createImage(bitmap), 1).execute()
        _overlayType.value = Event(RenderLayer.NONE)
    }

    suspend fun initCapability(bitmap: Bitmap) {
        val image = bitmapConverter.createImage(bitmap)

        // mkdir creates only the last directory, so filesDir must already exist.
        val filePathString = "$filesDir${File.separator}clothes"
        val file = File(filePathString)

        try {
            if (!file.exists()) file.mkdir()
        } catch (e: IOException) {
        }
        // Keep a copy of the source image so revertChanges can restore it.
        val filePath =
            filePathString + File.separator + UUID.randomUUID() + "sdkExtension"
        // Every call writes a new file under a random name; tempFilePath keeps only the latest,
        // and earlier copies are not deleted here.
        BitmapLoader.save(bitmap, filePath)
        tempFilePath = filePath

        // The order matters: the resource and placeholder are set first, then the overlay is
        // cleared and updated, and only then is CapabilityReadyAction emitted.
        SetResourceCommand(collector = getCollector(), Image = bitmapConverter.createImage(bitmap)).execute()

        PlaceHolderCommand(getCollector(), bitmapConverter.createImage(bitmap)).execute()
        applyTransparentOverlay()
        OverlayUpdateCommand(getCollector()).execute()
        _action.value = Event(CapabilityReadyAction())

        // The capability is built after the ready action has been posted, so _capability can still
        // be null when observers react to it.
        _capability = capabilityProvider(image).create(capabilityId)
    }

    suspend fun revertChanges() {
        // Does nothing if initCapability never ran or the saved copy cannot be read.
        val fileTemp = tempFilePath ?: return
        val oldBitmap = BitmapReader.read(fileTemp) ?: return
        editingSession.updateImage(oldBitmap)
    }
}
