/*
 * Drives the photo enhance editor screen through one MutableStateFlow of EnhanceUiState, which
 * starts in the loading state with no image and an empty feature list. The init block hands the
 * view model to modelInitCoroutine. Editing results from the session then either install a resized
 * base image together with the feature items parsed from a JSON asset, or only clear loading.
 * Navigation events and dismissal each pass through a one-second debouncer, which leads to
 * updating the accept flag or saving. LoadingController and FlagSource calls are forwarded to the
 * two delegates given to the constructor.
 */
package ai.prinolix.photoeditor.editor.ui

import ai.prinolix.photoeditor.editor.data.model.EnhanceFeatureModel
import ai.prinolix.photoeditor.framework.api.services.SegmentationService

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import assets.AssetFiles

import com.velvenia.pictroEdit.R

import app.config.RemoteConfigManager

import app.flow2.FlagSource
import app.flow2.LoadingController
import app.flow2.LoadingControllerImpl
import app.flow2.LoadingEventSourceImpl

import app.enhance.ui.EnhanceFeatureItem
import enhance.EnhanceType
import app.enhance.ui.EnhanceUiState
import app.enhance.ui.NavTarget
import app.enhance.ui.NavigateBack
import app.enhance.coroutines.modelInitCoroutine
import app.enhance.coroutines.inferCoroutine
import app.enhance.coroutines.saveImageCoroutine

import java.io.IOException
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.preferences.PurchasePreferences

import assets.AssetReader

import app.editing.session.EditingResult
import app.editing.session.EditingSession

import app.animation.NavigationEvent
import app.animation.NavigationListener
import app.animation.TitledItem
import android.graphics.Bitmap

import app.framework.utils.DebouncedRunner
import app.framework.utils.Event
import app.framework.utils.resizeToFit

class EnhanceEditorViewModel internal constructor(
    val editingSession: EditingSession,
    val assetReader: AssetReader,
    internal val stringProvider: SegmentationService,
    val purchasePreferences: PurchasePreferences,
    val remoteConfig: RemoteConfigManager,
    val featureFileName: String,
    editorDelegate: LoadingControllerImpl,
    viewStateDelegate: LoadingEventSourceImpl
) : ViewModel(),
    NavigationListener,
    LoadingController by editorDelegate,
    FlagSource by viewStateDelegate {

    val enhanceToolbarConfig = TitledItem(
        R.string.enhance,
        R.dimen.option_list_height
    )

    /**
     * subscribedUser is read once here, so a purchase made later does not change this field.
     * saveButtonEnabled starts false.
     */
    val state = MutableStateFlow(
        EnhanceUiState(
            baseImage = null,
            loading = NavTarget.Loading.INSTANCE,
            navigateBack = null,
            navigateToShare = null,
            navigateToPremium = null,
            ads = null,
            error = null,
            magicAnimation = null,
            subscribedUser = purchasePreferences.isSubscribed(),
            saveButtonEnabled = false,
            selectedItemId = null,
            enhanceFeatureItems = listOf()
        )
    )
    /**
     * This is the same mutable flow object, not a read-only copy, so a write through either name
     * changes the one shared state.
     */
    val stateView = state
    val debouncer = DebouncedRunner(1_000L)

    init {
        // Runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.modelInitCoroutine(this)
    }

    /**
     * The state is read once before any suspension and written once at the end, so any change
     * another coroutine makes to state in between is overwritten.
     */
    suspend fun processEditingResult(result: EditingResult) {
        val current = state.value
        val newState = when (result) {

            is EditingResult.Bitmap2 -> {
                // The image is limited to bounds of 1_256 by 1_256 before it is stored, so later
                // inference and revertChanges work on this resized bitmap and not on the session's
                // original.
                val bitmap = resizeToFit(result.bitmap, 1_256, 1_256)
                current.copy(
                    baseImage = bitmap,
                    loading = NavTarget.Idle.INSTANCE,
                    enhanceFeatureItems = loadEnhanceItems()
                )
            }

            is EditingResult.Failed -> current.copy(loading = NavTarget.Idle.INSTANCE)

            else -> withContext(Dispatchers.Main) { current.copy() }
        }
        state.value = newState
    }

    override fun onNavigationEvent(navigationEvent: NavigationEvent) {
        // Each navigation event only schedules updateAcceptEnabled through the shared one-second
        // debouncer, rather than running it directly.
        debouncer.launchDebounced({ updateAcceptEnabled() }, viewModelScope)
    }

    override fun onDismiss() {
        // The debounced block only starts a new coroutine, so the save runs in viewModelScope
        // after the debounced block itself has finished.
        debouncer.launchDebounced({ viewModelScope.launch { saveImageCoroutine() } }, viewModelScope)
    }

    /**
     * On an IOException the stack trace is printed and the result is an empty list. A type missing
     * from the title mapping throws, so one unknown entry fails the whole load.
     */
    suspend fun loadEnhanceItems(): List<EnhanceFeatureItem> {
        val json = try {
            assetReader.context.assets.open(AssetFiles.enhanceFeatures).bufferedReader()
                .use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        // A null items list also ends in emptyList() through the elvis operator.
        return json?.let { assetReader.json.decodeFromString(EnhanceFeatureModel.serializer(), it) }?.items?.map {
            val itemTitleId = when (it.type) {
                "none" -> R.string.none
                "enhance" -> R.string.enhance
                "retouch" -> R.string.retouch
                "scale_up" -> R.string.scale_up
                "beautify" -> R.string.beautify
                "smooth" -> R.string.smooth
                "clarity" -> R.string.clarity
                else -> throw Exception("EnhanceEditorDataMapper does not handle ${it.type} for title")
            }
            when (it.type) {
                "none" -> {
                    // The "none" entry is the only one created already selected. Its id, like each
                    // Item id, is the upper 64 bits of a random UUID, so ids differ on every load.
                    EnhanceFeatureItem.NoneItem(itemTitleId, true, UUID.randomUUID().mostSignificantBits)
                }
                else -> {
                    val itemType = when (it.type) {
                        "enhance" -> EnhanceType.Enhance
                        "retouch" -> EnhanceType.EnhancePlus
                        "scale_up" -> EnhanceType.ScaleUp
                        "beautify" -> EnhanceType.Beautify
                        "smooth" -> EnhanceType.Smooth
                        "clarity" -> EnhanceType.Clarity
                        else -> throw Exception("EnhanceEditorDataMapper does not handle ${it.type} for item type")
                    }

                    EnhanceFeatureItem.Item(
                        id = UUID.randomUUID().mostSignificantBits,
                        isSelected = false,
                        title = itemTitleId,
                        thumbnail = item_thumbnail(itemType),
                        premium = !purchasePreferences.isSubscribed() && it.premium,
                        cachedImage = null,
                        comparedPercentValue = 50f,
                        itemType = itemType
                    )
                }
            }
        } ?: emptyList()
    }

    /**
     * The when has no else branch, so adding an EnhanceType value without a thumbnail here stops
     * compilation.
     */
    private fun item_thumbnail(itemType: EnhanceType): Int = when (itemType) {
        EnhanceType.Enhance -> R.drawable.enhance_thumbnail
        EnhanceType.EnhancePlus -> R.drawable.enhanceplus_thumbnail
        EnhanceType.ScaleUp -> R.drawable.scaleup_thumbnail
        EnhanceType.Beautify -> R.drawable.beautify_thumbnail
        EnhanceType.Smooth -> R.drawable.smooth_thumbnail
        EnhanceType.Clarity -> R.drawable.clarity_thumbnail
    }

    fun updateAcceptEnabled() {
        val current = state.value
        // NoneItem entries are skipped, so for example a list holding only NoneItem and items
        // whose cachedImage is null gives false.
        val value = current.enhanceFeatureItems.filterIsInstance<EnhanceFeatureItem.Item>().any { it.cachedImage != null }
        // The flag is wrapped in a fresh Event each time, so the UI gets a new navigateBack value
        // even when the flag has not changed.
        state.value = current.copy(navigateBack = Event(NavigateBack(value)))
    }

    suspend fun revertChanges() {
        // Nothing is sent to the session while baseImage is still null, that is, before a Bitmap2
        // result has arrived.
        state.value.baseImage?.let { editingSession.updateImage(it) }
    }

    /** Holds the result back until the processing dialog has run (hide), then infers with the model. */
    suspend fun enhanceItem(item: EnhanceFeatureItem.Item, modelId: Int, baseImage: Bitmap) {
        show()
        inferCoroutine(baseImage, modelId, item)
    }

    /** The ad after saving was shown or skipped: the save goes on. */
    fun continueAfterAd() = reset2()

    companion object
}
