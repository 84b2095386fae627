/*
 * Holds the text-editing screen's state and turns user and service callbacks into LiveData events
 * that the UI observes. Text models are stored by id in textModels, converted into
 * TextStickerModel configs, and later read back for lookups and for the premium check when the
 * screen is dismissed. ensureAssets checks for fonts under filesPath and, when they are missing,
 * uses the bound AssetDownloadService to start or queue a font download. EditingResult values from
 * the session reach handleResult through the companion's layout and become bitmap, loader,
 * navigation or error events.
 */
package ai.prinolix.photoeditor.text.ui

import ai.prinolix.photoeditor.text.ui.download.AssetDownloadService
import ai.prinolix.photoeditor.text.ui.download.models.DownloadRequest
import ai.prinolix.photoeditor.text.ui.editdialog.EditDialogData
import ai.prinolix.photoeditor.text.ui.model.Font
import ai.prinolix.photoeditor.text.ui.model.Gradient
import ai.prinolix.photoeditor.text.ui.model.Shadow
import ai.prinolix.photoeditor.text.ui.model.Stroke
import ai.prinolix.photoeditor.text.ui.model.TextModel
import ai.prinolix.photoeditor.text.ui.model.TextStyle

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velvenia.pictroEdit.R

import app.animation.BooleanCallback
import app.animation.LoaderState
import app.animation.NavigationEvent
import app.animation.NavigationListener

import app.download.DownloadDialogListener

import app.editing.session.EditingResult
import app.editing.session.EditingSession

import analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.framework.utils.DebouncedRunner
import app.framework.utils.Event
import app.menu.FixedTitle
import app.preferences.PurchasePreferences
import app.secrets.Secrets
import app.text.model.TextStickerModel
import app.textfragment.TextScreenState
import assets.AssetTypes

import mathutils.rangeMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

class TextViewModel(
    val editingSession: EditingSession,
    val filesPath: String,
    val analyticsBroadcast: AnalyticsTracker,
    private val purchasePreferences: PurchasePreferences
) : ViewModel(), NavigationListener, BooleanCallback {

    val titleText = FixedTitle(R.string.text)
    /**
     * Keyed by TextModel.id. createTextSticker writes to it, getTextModel reads it, and onDismiss
     * and hasTextModels depend on whether it is empty.
     */
    val textModels = mutableMapOf<String, TextModel>()

    val mode = MutableLiveData<TextScreenState>()
    val bitmap = MutableLiveData<Event<Bitmap>>()
    val closeEvent = MutableLiveData<Event<NavigationEvent>>()
    val navigateEvent = MutableLiveData<Event<Unit>>()
    val errorEvent = MutableLiveData<Event<Exception>>()

    val hasTextModels = MutableLiveData<Boolean>()
    val keyboardVisible = MutableLiveData<Boolean>()
    val progress = MutableLiveData(Event(LoaderState()))
    val stickerConfig = MutableLiveData<Event<TextStickerModel>>()

    val selectedTextId = MutableLiveData<String>()
    val editDialog = MutableLiveData<Event<EditDialogData>>()
    val fontFileChange = MutableLiveData<Event<Pair<String, String>>>()

    val colorChange = MutableLiveData<Event<Pair<String, String>>>()
    val sizeChange = MutableLiveData<Event<Pair<String, Int>>>()
    val opacityChange = MutableLiveData<Event<Pair<String, Int>>>()
    val shadowChange = MutableLiveData<Event<Pair<String, Shadow>>>()
    val strokeChange = MutableLiveData<Event<Pair<String, Stroke>>>()
    val gradientChange = MutableLiveData<Event<Pair<String, Gradient>>>()
    val secondGradientChange = MutableLiveData<Event<Pair<String, Gradient>>>()
    val fontChange = MutableLiveData<Event<Pair<String, Font>>>()
    val styleChange = MutableLiveData<Event<Pair<String, TextStyle>>>()

    val downloading = MutableLiveData<Event<Boolean>>()

    val confirmSave = MutableLiveData<Event<Unit>>()

    /**
     * Close and dismiss actions are passed through this runner with a 1000 ms value rather than
     * run directly.
     */
    private val actionRunner = DebouncedRunner(1000L)

    var downloadJob: Job? = null
    /**
     * Set from outside this class and cleared in onServiceUnbound; while it is null, ensureAssets
     * can neither detect nor start a download.
     */
    var serviceBinder: AssetDownloadService.ServiceInterface? = null

    var assetCache: DownloadDialogListener? = null

    init {
        viewModelScope.launch {
            // This runs on Dispatchers.Default until viewModelScope is cancelled when the
            // ViewModel is cleared.
            launch(Dispatchers.Default) {
                // The subscription state is collected, its value is not used here
                purchasePreferences.observeSubscribed().collect { }
            }
        }
    }

    /**
     * A Bitmap2 result publishes its bitmap and resets the loader to a default LoaderState().
     * Saved shows a blocking loader, and Idle triggers navigation. Every other result is reported
     * as a bare Exception.
     */
    private suspend fun handleResult(result: EditingResult) {
        if (result is EditingResult.Bitmap2) {
            // withContext(Main) sets the value synchronously, so the bitmap is set before the
            // loader reset is posted.
            withContext(Dispatchers.Main) { bitmap.value = Event(result.bitmap) }
            progress.postValue(Event(LoaderState()))
        } else {
            if (result is EditingResult.Saved) {
                progress.postValue(Event(LoaderState(isVisible = true, isBlockingClick = true)))
            } else {
                if (result is EditingResult.Idle) {
                    withContext(Dispatchers.Main) {
                        navigateEvent.value = Event(Unit)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        errorEvent.value = Event(Exception())
                    }
                }
            }
        }
    }

    override fun onNavigationEvent(event: NavigationEvent) {
        Log.d("TextViewModel", "onCancelClick: ")
        // The close analytics event and closeEvent are both sent from the same runner action, so a
        // given close either logs and posts together or does neither.
        actionRunner.launchDebounced({
            analyticsBroadcast.logEvent(AnalyticsEvent.EditingFeature("closed", "text"))
            closeEvent.postValue(Event(event))
        }, viewModelScope)
    }

    /**
     * Only checks that the Fonts directory exists, not what is inside it, so an empty directory
     * still counts as local fonts.
     */
    private fun hasLocalFonts(): Boolean {
        val textAssetsLocation = "$filesPath/text/Fonts"
        return File(textAssetsLocation).let { it.exists() && it.isDirectory }
    }

    fun createTextSticker(textModel: TextModel) {
        // Returns without creating anything when the font file path does not exist, so no sticker
        // is shown and the mode does not change.
        if (!File(textModel.textStyle.font.font).exists()) return

        // Typeface loading runs on IO, so LiveData is updated with postValue rather than by
        // setting value.
        viewModelScope.launch(Dispatchers.IO) {
            textModels[textModel.id] = textModel
            // Converts text model into text sticker
            stickerConfig.postValue(Event(TextStickerModel(textModel.id).also {
                it.text = textModel.text
                val textStyle = textModel.textStyle
                it.typeface = Typeface.createFromFile(textStyle.font.font)
                it.showShadow = textStyle.shadow.isApplied
                it.showGradientShadow = false
                // Values from 0 to 100 are divided by 100, so a blurIntensity of 50 gives a radius
                // of 0.5. strokeSize below is scaled the same way.
                it.shadowRadius = textStyle.shadow.blurIntensity / 100f
                // Maps the 0 to 100 slider range onto an offset from -40 to 40. With a linear
                // rangeMap, a value of 50 gives 0, meaning no offset.
                it.shadowX = textStyle.shadow.x.rangeMap(0f, 100f, -40f, 40f)
                it.shadowY = textStyle.shadow.y.rangeMap(0f, 100f, -40f, 40f)
                it.shadowColor = Color.BLACK
                it.showStroke = textStyle.stroke.isApplied
                it.strokeSize = textStyle.stroke.size / 100f
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse,
                // such as an empty string or a colour without '#'.
                it.strokeColor = Color.parseColor(textStyle.stroke.color)
                it.letterSpacing = textStyle.positioning.characterSpacing.rangeMap(0f, 100f, 0f, 0.2f)
                it.lineSpacing = textStyle.positioning.lineSpacing.rangeMap(0f, 100f, 0.7f, 1.3f)
                it.showBackground = true
                it.background = null
                it.Orientation = GradientDrawable.Orientation.TOP_BOTTOM
                it.gradientColor1 = Color.parseColor(textStyle.bgColor.startColor)
                it.gradientColor2 = Color.parseColor(textStyle.bgColor.endColor)
                it.shaderBitmap = null
                it.showGradientShader = true
                it.shaderColor1 = Color.parseColor(textStyle.textColor.startColor)
                it.shaderColor2 = Color.parseColor(textStyle.textColor.endColor)
            }))
            selectedTextId.postValue(textModel.id)
            mode.postValue(TextScreenState.Editing)
            hasTextModels.postValue(textModels.isNotEmpty())
        }
    }

    /**
     * A null id or an unknown id both return null.
     */
    fun getTextModel(id: String?) = id?.let { textModels[it] }

    fun onServiceUnbound() {
        Log.d("TextViewModel", "onServiceUnbound()")
        serviceBinder = null
        // Cancelling and clearing the job here means a later ensureAssets call cannot see work
        // left over from the old service connection.
        downloadJob?.cancel()
        downloadJob = null
        downloading.postValue(Event(false))
    }

    fun ensureAssets() {
        if (hasLocalFonts()) {
            Log.d("TextViewModel", "Assets are locally available")
            // Once the fonts exist, an idle service is no longer needed, so it is stopped. A
            // service that is busy with other downloads is left running.
            serviceBinder?.service?.apply {
                if (getState() == AssetDownloadService.STATE_IDLE) stopSelf()
            }
            // A screen already in Editing keeps its mode. Any other state, including null before
            // the first post, switches to Creating.
            when (mode.value) {
                TextScreenState.Editing -> {}
                else -> mode.postValue(TextScreenState.Creating)
            }
        } else {
            Log.d("TextViewModel", "Assets are not locally available")
            // Handles the downloading state of the assets already initiated by another instance of the download dialog.
            val alreadyDownloading = serviceBinder?.service?.run {
                (getState() == AssetDownloadService.STATE_DOWNLOADING && downloader?.currentRequest()?.isDownloadable() == true) ||
                    requestQueue.any { it.isDownloadable() }
            } ?: false

            if (alreadyDownloading) {
                Log.d("TextViewModel", "Already downloading")
                downloading.postValue(Event(true))
                return
            }

            // Creates a new download request adds into service and start downloading.
            val remotePath = Secrets.fontBasePath
            Log.d("TextViewModel", "Initiating downloading - remotePath - $remotePath")
            // This is posted before the serviceBinder check, so with no bound service the
            // downloading flag is raised but no request is made.
            downloading.postValue(Event(true))
            serviceBinder?.let {
                val request = DownloadRequest(
                    assetType = AssetTypes.Text,
                    downloadUrl = remotePath,
                    localPath = "$filesPath/text",
                    metadata = null
                )
                // Locking on the service keeps the state check and the start or enqueue step
                // together, so two callers cannot both start a download. In any state other than
                // idle or downloading, the request is dropped.
                synchronized(it.service) {
                    when (it.service.getState()) {
                        AssetDownloadService.STATE_IDLE -> it.service.startDownload(request)
                        AssetDownloadService.STATE_DOWNLOADING -> it.service.requestQueue.add(request)
                    }
                }
            }
        }
    }

    override fun onResult(result: Boolean) {
        // The boolean reported by BooleanCallback is used directly as the keyboard visibility.
        keyboardVisible.postValue(result)
    }

    override fun onDismiss() {
        // If any model uses a premium style, the user is asked to confirm saving. Otherwise the
        // screen navigates on directly.
        if (textModels.isNotEmpty()) actionRunner.launchDebounced({
            if (textModels.values.any { it.textStyle.isPremium })
                confirmSave.postValue(Event(Unit))
            else navigateEvent.postValue(Event(Unit))
        }, viewModelScope)
        else onNavigationEvent(NavigationEvent.ForceNavigateBack)
    }

    companion object {
        /** Shows the session's current result: its bitmap, or the save/idle/error state. */
        suspend fun layout(model: TextViewModel, result: EditingResult) = model.handleResult(result)
    }
}
