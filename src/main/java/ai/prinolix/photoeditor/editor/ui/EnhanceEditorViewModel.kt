package ai.prinolix.photoeditor.editor.ui

import ai.prinolix.photoeditor.editor.data.model.EnhanceFeatureModel
import ai.prinolix.photoeditor.framework.api.services.StringProvider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import assets.AssetFiles

import com.velvenia.pictroEdit.R

import config.RemoteConfig

import delegate.EditorDelegate
import delegate.EditorDelegateImpl
import delegate.ViewStateDelegate
import delegate.ViewStateDelegateImpl

import enhance.EnhanceItem
import enhance.EnhanceType
import app.enhance.ui.EnhanceUiState
import enhance.ExitRequest
import enhance.LoadState

import java.io.IOException
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mapper.EnhanceEditorDataMapper

import app.preferences.PurchasePreferences

import reader.AssetReader

import session.EditResult
import session.EditingSession

import toolbar.ToolbarButton
import toolbar.ToolbarConfig
import toolbar.ToolbarListener

import utils.Debouncer
import app.framework.utils.Event
import utils.resizeBitmap

internal class EnhanceEditorViewModel(
    val editingSession: EditingSession,
    val dataMapper: EnhanceEditorDataMapper,
    val assetReader: AssetReader,
    val stringProvider: StringProvider,
    val purchasePreferences: PurchasePreferences,
    val remoteConfig: RemoteConfig,
    val featureFileName: String,
    editorDelegate: EditorDelegateImpl,
    viewStateDelegate: ViewStateDelegateImpl
) : ViewModel(),
    ToolbarListener,
    EditorDelegate by editorDelegate,
    ViewStateDelegate by viewStateDelegate {

    val toolbarConfig = ToolbarConfig(
        titleResId = R.string.enhance,
        editorHeightRes = R.dimen.option_list_height
    )

    /**
     * Stays in Loading until the first session result arrives.
     */
    val state = MutableStateFlow(
        EnhanceUiState(
            previewBitmap = null,
            currentOptionId = LoadState.Loading,
            navigateBack = null,
            parentFilter = null,
            currentFilter = null,
            filterItems = null,
            itemList = null,
            isEdited = null,
            isProUser = purchasePreferences.isSubscribed(),
            hasPendingChanges = false,
            actionResId = null,
            items = listOf()
        )
    )
    val stateView = state
    val debouncer = Debouncer(1_000L)

    init {
        MutableStateFlow(false)
        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch { editingSession.results.collect { handleImageResult(it) } }
    }

    suspend fun handleImageResult(result: EditResult) {
        val current = state.value
        val newState = when (result) {

            is EditResult.Success -> {
                // Every success reloads items from assets, replacing earlier options and their
                // results.
                val bitmap = resizeBitmap(result.data, 1_256, 1_256)
                current.copy(
                    previewBitmap = bitmap,
                    currentOptionId = LoadState.Loaded,
                    items = loadEnhanceItems()
                )
            }

            is EditResult.Failure -> current.copy(currentOptionId = LoadState.Loaded)

            is EditResult.Cancelled -> withContext(Dispatchers.Main) { current.copy() }

            else -> withContext(Dispatchers.Main) { current.copy() }
        }
        state.value = newState
    }

    override fun onCancelClick(button: ToolbarButton) {
        // Cancel and accept share the single debouncer built with 1_000L.
        debouncer.debounce({ updateAcceptEnabled() }, viewModelScope)
    }

    override fun onAcceptClick() {
        debouncer.debounce({ viewModelScope.launch { editingSession.saveImage() } }, viewModelScope)
    }

    suspend fun loadEnhanceItems(): List<EnhanceItem> {
        val json = try {
            assetReader.context.assets.open(AssetFiles.enhanceFeatures).bufferedReader()
                .use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        // A read failure gives an empty list, but a title outside the known set throws and aborts
        // the whole list, so every asset title needs a branch in both mappings below.
        return json?.let { assetReader.json.decodeFromString(EnhanceFeatureModel.serializer(), it) }?.items?.map {
            val itemTitleId = when (it.title) {
                "none" -> R.string.none
                "enhance" -> R.string.enhance
                "retouch" -> R.string.retouch
                "scale_up" -> R.string.scale_up
                "beautify" -> R.string.beautify
                "smooth" -> R.string.smooth
                "clarity" -> R.string.clarity
                else -> throw Exception("EnhanceEditorDataMapper does not handle ${it.title} for title")
            }
            when (it.title) {
                "none" -> {
                    // The "none" entry starts selected. Ids are the high 64 bits of a random UUID,
                    // so every load gives all items new ids.
                    EnhanceItem.None(itemTitleId, true, UUID.randomUUID().mostSignificantBits)
                }
                else -> {
                    val itemType = when (it.title) {
                        "enhance" -> EnhanceType.Enhance
                        "retouch" -> EnhanceType.EnhancePlus
                        "scale_up" -> EnhanceType.ScaleUp
                        "beautify" -> EnhanceType.Beautify
                        "smooth" -> EnhanceType.Smooth
                        "clarity" -> EnhanceType.Clarity
                        else -> throw Exception("EnhanceEditorDataMapper does not handle ${it.title} for item type")
                    }

                    EnhanceItem.Option(
                        id = UUID.randomUUID().mostSignificantBits,
                        isSelected = false,
                        titleResId = itemTitleId,
                        resId = item_thumbnail(itemType),
                        isLocked = !dataMapper.purchasePreferences.isSubscribed() && it.lock,
                        result = null,
                        defaultValue = 50f,
                        type = itemType
                    )
                }
            }
        } ?: emptyList()
    }

    /**
     * An exhaustive when, so a new EnhanceType will not compile until it gets a thumbnail here.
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
        // Exit is requested with true when any option holds a result. With no items it is false.
        val value = current.items.filterIsInstance<EnhanceItem.Option>().any { it.result != null }
        state.value = current.copy(navigateBack = Event(ExitRequest(value)))
    }

    suspend fun revertChanges() {
        // Does nothing when no preview has been received yet.
        state.value.previewBitmap?.let { editingSession.updateBitmap(it) }
    }

    companion object
}
