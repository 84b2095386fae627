/*
 * View model for a cartoon-style editing screen that keeps all UI data in one MutableStateFlow of
 * SellelixUiState. An incoming editing result is shrunk, checked for faces with ML Kit and paired
 * with a style list read from a JSON asset before the state is updated. Dismiss and navigation
 * callbacks go through one shared DebouncedRunner before saving the image or publishing an accept
 * decision. Loading and flag behaviour come from the two constructor delegates, and setup work
 * runs through initViewModel at construction.
 */
package ai.prinolix.photoeditor.sellelix.ui

import ai.prinolix.photoeditor.sellelix.data.model.SellelixFeatureModel
import ai.prinolix.photoeditor.sellelix.data.model.SellelixItemModel
import ai.prinolix.photoeditor.framework.api.services.SegmentationService
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import assets.AssetReader
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.velvenia.pictroEdit.R
import app.config.RemoteConfigManager
import features.FeatureFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.flow2.FlagSource
import app.flow2.LoadingController
import app.flow2.LoadingControllerImpl
import app.flow2.LoadingEventSourceImpl
import app.preferences.PurchasePreferences
import app.editing.session.EditingResult
import app.editing.session.EditingSession
import app.animation.NavigationEvent
import app.animation.NavigationListener
import app.animation.TitledItem
import app.sellelix.model.SellelixItem
import app.sellelix.model.SellelixUiState
import app.sellelix.model.NavEvent
import app.sellelix.model.NavigateBack
import app.framework.utils.resizeToFit
import app.framework.utils.DebouncedRunner
import app.framework.utils.Event
import app.sellelix.internal.initViewModel
import app.sellelix.internal.saveImage
import java.io.IOException
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SellelixViewModel internal constructor(
    val editingSession: EditingSession,
    private val assetReader: AssetReader,
    internal val featureRepository: SegmentationService,
    val purchasePreferences: PurchasePreferences,
    remoteConfig: RemoteConfigManager,
    val fileName: String,
    delegate: LoadingControllerImpl,
    eventDelegate: LoadingEventSourceImpl
) : ViewModel(),
    NavigationListener,
    LoadingController by delegate,
    FlagSource by eventDelegate {

    companion object

    val toolInfo = TitledItem(
        R.string.sellelix,
        R.dimen.option_list_height
    )

    /**
     * The subscription flag is read once, here, and the item list starts empty.
     */
    val state = MutableStateFlow(
        SellelixUiState(
            null,
            NavEvent.Idle.INSTANCE,
            null,
            null,
            null,
            null,
            null,
            null,
            purchasePreferences.isSubscribed(),
            false,
            null,
            true,
            emptyList()    // Sent after all assets are loaded
        )
    )

    /**
     * This is the same MutableStateFlow as state, not a read-only view, so writes through either
     * name show in both.
     */
    val stateFlow = state

    /**
     * One instance serves both onDismiss and onNavigationEvent.
     */
    private val debouncer = DebouncedRunner(1000L)

    init {
        viewModelScope.initViewModel(this)
    }

    suspend fun handleEditingResult(result: EditingResult) {
        // Each branch copies the latest state when it applies its change, so a state change made
        // while detectFace and loadFeatureItems suspend is kept.
        when (result) {
            is EditingResult.Bitmap2 -> {
                // The bitmap is bounded to 1256 by 1256 before face detection, and that reduced
                // copy is the one stored as baseImage and later restored by revertChanges.
                val baseImage = resizeToFit(result.bitmap, 1256, 1256)
                // Face detection finishes before the asset list is read, because the two suspend
                // calls run one after the other.
                val faceDetected = detectFace(baseImage)
                val sellelixItems = loadFeatureItems()
                state.update {
                    it.copy(
                        baseImage = baseImage,
                        loading = NavEvent.Idle.INSTANCE,
                        faceDetected = faceDetected,
                        sellelixItems = sellelixItems
                    )
                }
            }
            is EditingResult.Idle -> state.update { it.copy(loading = NavEvent.Loading.INSTANCE) }
            is EditingResult.Saved -> withContext(Dispatchers.Main) {
                state.update { it.copy(navigateBack = Event(NavigateBack(false))) }
            }
            else -> withContext(Dispatchers.Main) {
                state.update { it.copy(loading = NavEvent.Idle.INSTANCE, error = Event(Exception("An error occurred while loading image."))) }
            }
        }
    }

    private suspend fun detectFace(bitmap: Bitmap): Boolean {
        val image = InputImage.fromBitmap(bitmap, 0)
        // The continuation is resumed once, with true when at least one face is found and false on
        // failure. The detector is closed in the complete listener, which runs after either
        // outcome.
        return suspendCoroutine { continuation ->
            val options = FaceDetectorOptions.Builder()
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .setMinFaceSize(0.15f)
                .build()
            val detector = FaceDetection.getClient(options)
            detector.process(image)
                .addOnSuccessListener { faces -> continuation.resume(faces.isNotEmpty()) }
                .addOnFailureListener { continuation.resume(false) }
                .addOnCompleteListener { detector.close() }
        }
    }

    suspend fun loadFeatureItems(): List<SellelixItem> {
        // Load feature item models
        val itemsJson = try {
            // Only IOException is caught here, and a missing or unreadable asset leads to an empty
            // list.
            assetReader.context.assets.open(FeatureFiles.sellelix).bufferedReader().use { it.readText() }
        } catch (exception: IOException) {
            exception.printStackTrace()
            null
        }
        val itemsModel = itemsJson?.let {
            assetReader.json.decodeFromString(SellelixFeatureModel.serializer(), it)
        } ?: return emptyList()
        // mapItem throws on an unknown type, so a single bad entry makes the whole load fail
        // instead of being skipped.
        return itemsModel.items.map(::mapItem)
    }

    private fun mapItem(item: SellelixItemModel): SellelixItem {
        val itemType = item.type
        // An unknown type throws here, before any item is built.
        val itemTitle = when (itemType) {
            "disney" -> R.string.cartoon_disney
            "2d" -> R.string.cartoon_2d
            "3d" -> R.string.cartoon_3d
            "none" -> R.string.none
            else -> throw Exception("EnhanceEditorDataMapper does not handle $itemType for title")
        }

        if (itemType == "none") {
            // The "none" entry is the only item built as selected, so it is the default choice.
            return SellelixItem.NoneItem(
                title = itemTitle,
                selected = true,
                id = UUID.randomUUID().mostSignificantBits
            )
        }
        // The codes are 2d as 1, 3d as 2 and disney as 3. itemType keeps this number.
        val itemTypeInteger = when (itemType) {
            "disney" -> 3
            "2d" -> 1
            "3d" -> 2
            else -> throw Exception("EnhanceEditorDataMapper does not handle $itemType for item type")
        }
        // Subscribers never see a premium flag, whatever the asset says.
        val itemIsPremium = if (purchasePreferences.isSubscribed()) false else item.premium
        // Subtracting one turns the code into an index. For example, disney gives 3 - 1 = 2, which
        // selects thumb_disney.
        val thumbnail = when (itemTypeInteger - 1) {
            0 -> R.drawable.thumb_2d
            1 -> R.drawable.thumb_3d
            2 -> R.drawable.thumb_disney
            else -> throw NoWhenBranchMatchedException()
        }

        // The ids come from the top 64 bits of a random UUID, so the same style gets a new id on
        // every load.
        return SellelixItem.ImageItem(
            id = UUID.randomUUID().mostSignificantBits,
            selected = false,
            title = itemTitle,
            thumbnail = thumbnail,
            premium = itemIsPremium,
            cachedImage = null,
            comparedPercentValue = 50f,
            itemType = itemTypeInteger
        )
    }

    fun updateAcceptState() {
        val currentState = state.value
        val imageItems = currentState.sellelixItems.filterIsInstance<SellelixItem.ImageItem>()
        // Accept is true only if at least one image item holds a cachedImage. For example,
        // [NoneItem, ImageItem(cachedImage = null)] gives false.
        val isAcceptable = imageItems.isNotEmpty() && imageItems.any { it.cachedImage != null }

        state.value = currentState.copy(navigateBack = Event(NavigateBack(isAcceptable)))
    }

    suspend fun revertChanges() {
        val baseImage = state.value.baseImage
        // If no bitmap has been loaded yet, nothing is sent to the session.
        if (baseImage != null) editingSession.updateImage(baseImage)
    }

    override fun onDismiss() {
        // The debounced block only starts a new coroutine in viewModelScope, and saveImage runs
        // inside that coroutine.
        debouncer.launchDebounced({
            viewModelScope.launch { saveImage() }
        }, viewModelScope)
    }

    override fun onNavigationEvent(acceptResult: NavigationEvent) {
        // The event's acceptResult is not read, so every event just recomputes the accept state
        // after debouncing.
        debouncer.launchDebounced({ updateAcceptState() }, viewModelScope)
    }
}
