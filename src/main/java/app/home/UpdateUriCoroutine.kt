package app.home

import ai.prinolix.photoeditor.home.simplehome.EditorHomeViewModel
import android.net.Uri
import app.editing.session.initSession
import app.framework.utils.Event
import com.google.firebase.remoteconfig.ktx.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateUri(model: EditorHomeViewModel, uri: Uri) {
    // The processing flag stays true while the session is set up off the main thread.
    model.mutableProcessing.postValue(Event(true))

    withContext(Dispatchers.IO) { model.session.initSession(uri) }

    // EditingSession keeps no start and end times yet, so the last session counts as 0 ms long.
    val sessionEndTime = 0L
    val sessionStartTime = 0L
    // When the end time is not after the start, the gap is 0. For example, start 1000 and end
    // 61000 give 60000, which beats a threshold of 30000.
    val timeGap = if (sessionEndTime > sessionStartTime) sessionEndTime - sessionStartTime else 0L
    // True when the last session lasted longer than the remotely configured threshold
    val isRateAppDialogShown =
        timeGap > model.remoteConfig.remoteConfig["ad_on_image_selection_last_session_duration"].asLong()

    model.mutableProcessing.postValue(Event(false))
    // The URI and the flag travel together, so the receiver has both.
    model.mutablePermissionRequest.postValue(Event(Pair(uri, isRateAppDialogShown)))
}
