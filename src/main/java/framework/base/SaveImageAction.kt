/*
 * Saves the edited image. It checks that the fit processor is ready, shows a click-blocking
 * loader, renders the current bitmap through the frame renderer on the IO dispatcher and stores it
 * in the editing session. It then resets the loader and publishes Active or Final on
 * saveResultEvent.
 */
package framework.base

import ai.prinolix.photoeditor.fit.FitViewModel
import androidx.lifecycle.asFlow
import app.animation.LoaderState
import app.animation.NavigationEvent
import app.framework.utils.Event
import app.gl.FrameRenderer
import app.slider.SliderMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withContext

class SaveImageAction(
  private val viewModel: BaseViewModel,
  private val imageHolder: FrameRenderer,
  private val closeAfterSave: Boolean,
) {
  suspend fun run() {
    // The cast throws for a view model that is not a FitViewModel; a null processor counts as not
    // ready.
    val canReset = ((viewModel as FitViewModel).fitProcessor?.isReady() ?: false)
    if (!canReset) {
      // When not ready, nothing is saved and a forced back navigation is posted instead.
      viewModel.navigationEvent.postValue(Event(NavigationEvent.ForceNavigateBack))
      return
    }

    viewModel.run {
      val saveAlreadyHandled = false
      if (saveAlreadyHandled) {
        dismissEvent.postValue(Event(Unit))
      } else {
        withContext(Dispatchers.IO) {
          if (closeAfterSave) {
            viewModel.uiState.postValue(
              Event(
                LoaderState(
                  isVisible = true,
                  isBlockingClick = true
                )
              )
            )
          } else {
            viewModel.uiState.postValue(
              Event(
                LoaderState(
                  isVisible = true,
                  isBlockingClick = true,
                )
              )
            )
          }
          // postValue is needed here because this code runs on an IO thread, where setValue is not
          // allowed.
          saveResultEvent.postValue(Event(SliderMode.Initial))

          val bitmap = imageHolder.process(viewModel.fitProcessor?.currentBitmap())

          if (bitmap != null) {
            val isSaved = session.updateImage(bitmap)

            withContext(Dispatchers.Main) {
              if (closeAfterSave) {
                viewModel.uiState.postValue(Event(LoaderState()))
                // Example: updateImage returning true gives Active; false gives Final. The posted
                // loader reset reaches observers on a later main-loop turn.
                saveResultEvent.value = Event(
                  when {
                    isSaved -> SliderMode.Active
                    else -> SliderMode.Final
                  }
                )
              } else {
                // Publish the result once the loading source emits
                viewModel.liveState.asFlow().take(1).collect {
                  // take(1) ends collection after the first emission, so this block runs at most
                  // once per save, and run() waits for it.
                  viewModel.uiState.postValue(Event(LoaderState()))
                  saveResultEvent.value = Event(
                    when {
                      isSaved -> SliderMode.Active
                      else -> SliderMode.Final
                    }
                  )
                }
              }
            }
          } else {
            withContext(Dispatchers.Main) {
              viewModel.uiState.postValue(Event(LoaderState()))
              // A null bitmap from the renderer is reported as Final, the same as a failed update.
              saveResultEvent.value = Event(SliderMode.Final)
            }
          }
        }
      }
    }
  }
}
