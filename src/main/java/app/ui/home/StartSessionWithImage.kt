/*
 * Starts an editing session from a picked image Uri on the IO dispatcher, with premiumVisibility
 * set true around the load. It emits extendedGalleryEvent once the session is ready.
 */
package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeViewModel
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.Dispatchers
import app.editing.session.initSession
import kotlinx.coroutines.withContext
import app.framework.utils.Event

class StartSessionWithImage(
    private val uri: Uri,
    private val viewModel: HomeViewModel
) {

    suspend fun run() {
        Log.d("HomeViewModel", "startSessionWithImage(uri: $uri)")

        viewModel.premiumVisibility.setValue(Event(true))

        withContext(Dispatchers.IO) {
            viewModel.session.initSession(uri)
        }

        viewModel.premiumVisibility.setValue(Event(false))

        // Fires only after initSession returns, so observers act on an initialised session.
        viewModel.extendedGalleryEvent.setValue(Event(Unit))
    }
}
