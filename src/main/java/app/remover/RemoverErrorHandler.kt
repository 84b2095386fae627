package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import app.network.NoInternetException

/** Error handler for remover. It displays dialog according to the error type. */
class RemoverErrorHandler(
  private val fragment: RemoverFragment,
) : (Exception) -> Unit {
  override fun invoke(error: Exception) {
    // Errors arriving after the fragment detaches are dropped, because the dialogs need an
    // activity.
    val activity = fragment.activity ?: return
    if (error is NoInternetException) {
      fragment.errorDialogCreator.showNoConnectionError(activity)
    } else {
      fragment.errorDialogCreator.showDefaultError(activity)
    }
  }
}
