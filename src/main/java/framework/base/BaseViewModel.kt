/*
 * Base view model for the editing screens. It implements the taskbar, draw/erase, image-edit,
 * slide, boolean-callback and navigation interfaces by turning each callback into a value on one
 * of its public LiveData or StateFlow fields, which observers then receive. The suspending
 * callbacks switch to the main dispatcher before writing, because LiveData.setValue must run on
 * the main thread. The navigation and dismiss handlers post through one shared debouncer instead.
 * FlagSource is implemented by delegating to the loading source passed in, subclasses supply
 * setup(), and actions such as SaveImageAction write to these fields directly.
 */
package framework.base

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.animation.BooleanCallback
import app.animation.LoaderState
import app.animation.NavigationEvent
import app.animation.NavigationListener
import app.editing.session.EditingSession
import app.flow2.FlagSource
import app.flow2.LoadingEventSourceImpl
import app.framework.utils.DebouncedRunner
import app.framework.utils.Event
import app.slider.SliderMode
import editor.drawerase.DrawEraseActions
import editor.image.ImageEditActions
import editor.slide.SlideListener
import editor.slide.ViewEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import taskbar.TaskbarContract

abstract class BaseViewModel(
  val session: EditingSession,
  loadingSource: LoadingEventSourceImpl,
) : ViewModel(),
  TaskbarContract,
  DrawEraseActions,
  ImageEditActions,
  SlideListener,
  BooleanCallback,
  NavigationListener,
  FlagSource by loadingSource {
  val dismissEvent = MutableLiveData<Event<Unit>>()
  val saveResultEvent = MutableLiveData<Event<SliderMode>>()
  /**
   * Read-only view of saveResultEvent, so observers of this field get the SliderMode results that
   * SaveImageAction sets.
   */
  val dismissEventLive: LiveData<Event<SliderMode>> = saveResultEvent
  val unitEvent = MutableLiveData<Event<Unit>>()
  val unitEventLive: LiveData<Event<Unit>> = unitEvent
  val enabledEvent = MutableLiveData<Event<Boolean>>()
  val enabledEventLive: LiveData<Event<Boolean>> = enabledEvent
  val bitmapEvent = MutableLiveData<Event<Bitmap>>()
  val bitmapEventLive: LiveData<Event<Bitmap>> = bitmapEvent
  val objectEvent = MutableLiveData<Event<Any>>()
  val objectEventLive: LiveData<Event<Any>> = objectEvent
  val navigationEvent = MutableLiveData<Event<NavigationEvent>>()
  val navigationEventLive: LiveData<Event<NavigationEvent>> = navigationEvent
  val acceptEvent = MutableLiveData<Event<Unit>>()
  val acceptEventLive: LiveData<Event<Unit>> = acceptEvent
  val loadingState = MutableStateFlow(false)
  val loadingStateFlow: StateFlow<Boolean> = loadingState
  val visibility = MutableLiveData(false)
  val visibilityLiveData: LiveData<Boolean> = visibility
  val loadingFlag = MutableLiveData(false)
  val progress = MutableLiveData(0f)
  val progressLive: LiveData<Float> = progress
  /**
   * Starts with a visible loader, so the first observer receives that state before any save runs.
   */
  val uiState = MutableLiveData(Event(LoaderState(isVisible = true, forInference = true)))
  val uiStateLive: LiveData<Event<LoaderState>> = uiState
  val errorEvent = MutableLiveData<Event<Exception>>()
  val errorEventLive: LiveData<Event<Exception>> = errorEvent

  var isProcessing = false
  var isSaveInProgress = false
  private val saveEvent = MutableLiveData(Event(false))
  /**
   * One instance serves both onNavigationEvent and onDismiss, so the two handlers share its
   * debouncing.
   */
  private val debouncer = DebouncedRunner(2000)

  abstract fun setup()

  /**
   * Show loading flow by emitting true
   */
  override fun showLoading() {
    // Only ever sets true here; collectors of loadingStateFlow see the change, and StateFlow emits
    // nothing if the value is already true.
    loadingState.value = true
  }

  override suspend fun onSlide(position: Int) {
    withContext(Dispatchers.Main) {
      // Example: slider position 3 is stored as progress 3.0f.
      progress.value = position.toFloat()
    }
  }

  override suspend fun mapResult(value: Any?) {
    withContext(Dispatchers.Main) {
      // A null value emits nothing; any non-null result is wrapped in a new Event.
      value?.let { objectEvent.value = Event(it) }
    }
  }

  override suspend fun processInBackground() {
    withContext(Dispatchers.Main) {
      unitEvent.value = Event(Unit)
    }
  }

  override suspend fun applyBitmap(bitmap: Bitmap) {
    withContext(Dispatchers.Main) {
      bitmapEvent.value = Event(bitmap)
    }
  }

  override suspend fun updateState(value: Boolean) {
    withContext(Dispatchers.Main) {
      enabledEvent.value = Event(value)
    }
  }

  override suspend fun onEvent(event: ViewEvent) {
    withContext(Dispatchers.Main) {
      Unit
    }
  }

  override fun onResult(isLoading: Boolean) {
    // Inverts the flag, so loading true publishes false (disabled). This uses setValue, so callers
    // must already be on the main thread.
    enabledEvent.value = Event(!isLoading)
  }

  override fun onNavigationEvent(event: NavigationEvent) {
    val scope = viewModelScope

    // Emitted through the debouncer so repeated clicks are ignored
    debouncer.launchDebounced(
      {
        navigationEvent.postValue(Event(event))
      },
      scope
    )
  }

  override fun onDismiss() {

    // Emitted through the debouncer so repeated clicks are ignored
    debouncer.launchDebounced(
      {
        acceptEvent.postValue(Event(Unit))
      },
      viewModelScope
    )
  }


  companion object
}
