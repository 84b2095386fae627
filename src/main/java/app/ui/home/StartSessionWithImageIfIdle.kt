/*
 * Starts an editing session from an in-app image only when the session is neither Saved nor
 * Bitmap2. It then asks for the Base editor and to leave home without a refresh. In those two
 * states the image goes to inAppImageEvent instead, and the current session is untouched.
 */
package app.ui.home

import ai.prinolix.photoeditor.framework.models.InAppImage
import ai.prinolix.photoeditor.home.home.HomeViewModel
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.editing.session.EditingResult
import app.editing.session.initSessionFromInAppFile
import app.framework.utils.Event

class StartSessionWithImageIfIdle(
    private val viewModel: HomeViewModel,
    private val image: InAppImage
) {

    suspend fun run() {
        // Every other state counts as idle and lets the load below proceed.
        if (viewModel.session.state is EditingResult.Saved || viewModel.session.state is EditingResult.Bitmap2) {
            Log.d("HomeViewModel", "startSessionWithImage: Session Already Active. ${viewModel.session}")
            viewModel.inAppImageEvent.setValue(Event(image))
            return
        }

        viewModel.premiumVisibility.setValue(Event(true))
        withContext(Dispatchers.IO) {
            viewModel.session.initSessionFromInAppFile(image)
        }
        viewModel.premiumVisibility.setValue(Event(false))
        // refresh is false here, unlike EndCurrentSessionWithImage, which clears the session first
        // and passes true.
        viewModel.emitFeatureClick(
            GoToEditorAction(
                "Base",
                refresh = false,
                exitHome = true
            )
        )
    }
}
