/*
 * Replaces the home view model's editing session with one built from an in-app image. It then
 * requests the Base editor with refresh and exitHome both set. run() suspends while the session
 * loads on the IO dispatcher, and premiumVisibility is set true before the load and false after
 * it.
 */
package app.ui.home

import ai.prinolix.photoeditor.framework.models.InAppImage
import ai.prinolix.photoeditor.home.home.HomeViewModel
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.framework.utils.Event
import app.editing.session.initSessionFromInAppFile

class EndCurrentSessionWithImage(
    private val viewModel: HomeViewModel,
    private val image: InAppImage
) {
    suspend fun run() {
        Log.d("HomeViewModel", "endCurrentAndStartSessionWithImage: ${viewModel.session}")
        viewModel.premiumVisibility.setValue(Event(true))
        viewModel.session.clearSession(isClear = true)
        Log.d("HomeViewModel", "clearSession: ${viewModel.session.state}")
        // Only the load leaves the caller's dispatcher; the later setValue and emitFeatureClick
        // calls resume on it.
        withContext(Dispatchers.IO) {
            viewModel.session.initSessionFromInAppFile(image)
        }
        Log.d("HomeViewModel", "initSessionFromInAppFile: ${viewModel.session.state}")
        viewModel.premiumVisibility.setValue(Event(false))
        viewModel.emitFeatureClick(
            GoToEditorAction(
                "Base",
                refresh = true,
                exitHome = true
            )
        )
    }
}
