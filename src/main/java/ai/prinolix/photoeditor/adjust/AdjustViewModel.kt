package ai.prinolix.photoeditor.adjust

import app.adjust.AdjustBaseViewModel
import app.adjust.AdjustStateProvider
import app.adjust.AdjustViewModelInit
import adjust.DefaultStateCoroutine
import app.adjust.FeatureListRepository
import app.adjust.InitiateCapabilityCoroutine
import adjust.ResetStateCoroutine
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.l_2
import com.velvenia.pictroEdit.R
import app.adjust.di.AdjustFactory
import app.feature.effect.FeatureItem
import image.geometry.Dimensions
import app.editor.items.SelectionAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.flow2.FlagSource
import app.flow2.LoadingEventSourceImpl
import app.adjust2.AdjustUiModel
import app.adjust2.SubAdjustUiModel
import app.adjust2.ToolbarMenuState
import app.animation.TitledItem
import app.render.RenderSurface
import app.editing.session.EditingResult
import session.EditingSession
import app.slider.SliderModel
import app.bitmap.source.ImageFactory
import filter.state.UiState
import taskbar.TaskbarState
import app.editor.tools.ToolResourceProvider
import app.framework.utils.BitmapLoader
import app.framework.utils.DebouncedRunner
import app.framework.utils.Event

class AdjustViewModel(
    private val editingSession: EditingSession,
    private val backdropRepository: FeatureListRepository,
    private val assistedCapabilityFactory: AdjustFactory,
    requestManager: l_2,
    private val mode: Int,
    toolResourceProvider: ToolResourceProvider,
    private val sourceProvider: ImageFactory,
    private val featureId: String,
    progressSource: LoadingEventSourceImpl,
) : AdjustBaseViewModel(editingSession), SelectionAdapter.SelectionListener, FlagSource by progressSource {

    companion object

    private var imagePath: String? = null
    private var dimensions: Dimensions? = null

    val optionListConfig: TitledItem =
        TitledItem(
            titleRes = R.string.edit,
            dimenRes = R.dimen.option_list_height
        )

    private val _result = MutableLiveData<Event<Unit>>()
    val result = _result

    private val _options = MutableLiveData<List<AdjustUiModel>>()
    val options = _options

    private val _features = MutableLiveData<List<SubAdjustUiModel>>()
    val features = _features

    private val _bitmap = MutableLiveData<Event<Bitmap>>()
    val bitmap = _bitmap

    private val _settings = MutableLiveData<ToolbarMenuState>(
        ToolbarMenuState(
            bypassAvailable = false,
            compareAvailable = false
        )
    )
    val settings = _settings

    /**
     * Compare starts off but can be switched on. Bypass starts disabled.
     */
    private val _state = MutableLiveData(
        TaskbarState(
            compare = false,
            compareEnabled = true,
            bypassEnabled = false
        )
    )
    override val taskbarState: LiveData<TaskbarState> = _state

    private val _text = MutableLiveData<Event<String>>()
    val text = _text

    private val mEvents = MutableLiveData<Any>()

    private val _selection = MutableLiveData<SliderModel>()
    val selection = _selection

    private val _loading = MutableLiveData<Any>()

    private val debouncer = DebouncedRunner(200L)

    /**
     * Created on first access and kept for the life of the view model.
     */
    val featureManagerState: RenderSurface by lazy {
        AdjustStateProvider(this)
    }

    private val _uri = MutableLiveData<Event<Uri>>()
    val uri = _uri

    /**
     * Runs in viewModelScope, so the work is cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            AdjustViewModelInit(this@AdjustViewModel)
        }
    }

    /**
     * Always reports no unsaved changes.
     */
    override suspend fun isDirty(): Boolean {
        return false
    }

    override fun onPrimaryClick(view: View) {

    }

    override fun onSecondaryClick(view: View) {

    }

    // Updates the screen for a new state of the editing session.
    private suspend fun handleSessionState(state: EditingResult) {
        when (state) {
            is EditingResult.Bitmap2 -> {
                // Runs on Dispatchers.Default, off the main thread. The bitmap is published only
                // when this returns true, so a failed setup leaves the previous image on screen.
                val result = withContext(Dispatchers.Default) {
                    InitiateCapabilityCoroutine(
                        this@AdjustViewModel,
                        state.bitmap
                    )
                }
                if (result) {
                    _bitmap.i(Event(state.bitmap))
                }
            }
            is EditingResult.Saved -> {}
            is EditingResult.Loading -> withContext(Dispatchers.Main) {
                DefaultStateCoroutine(this@AdjustViewModel)
            }
            else -> withContext(Dispatchers.Main) {
                ResetStateCoroutine(this@AdjustViewModel)
            }
        }
    }

    override fun onItemSelected(featureItem: FeatureItem) {
        Log.d("BackdropViewModel", "onSelected: ${featureItem.effectElement.name}")
        val scope = viewModelScope
        // Every selection goes through the one shared debouncer built with 200L, so bursts of taps
        // share its timing.
        debouncer.launchDebounced(
            block = {
                if (editingSession.state is EditingResult.Bitmap2) {
                    viewModelScope.launch(Dispatchers.IO) {
                        Log.d(
                            "BackdropUIRepository",
                            "onFeatureSelected: item: ${featureItem}"
                        )
                        Log.d(
                            "BackdropUIRepository",
                            "delegateAction: ${featureItem.effectElement.action} -> ${featureItem.effectElement.target}"
                        )
                        // Sent from an IO coroutine in viewModelScope, so clearing the view model
                        // cancels a send that hasn't finished.
                        backdropRepository.eventChannel.b(UiState.FeatureState(featureItem))
                    }
                }
            },
            scope = scope
        )
    }

    suspend fun revertChanges() {
        val path = imagePath
        // Does nothing when no path is set or the loader returns null, leaving the session image
        // unchanged.
        if (path != null) {
            val bitmap = BitmapLoader.loadBitmap(path)
            bitmap?.let { editingSession.updateImage(it) }
        }
    }
}
