/*
 * Updates the UI during an image save. The loader is shown while saving and hidden on success or
 * error. On success, it logs the content URI, records an ImageSaved event with the subscription
 * status, and runs EditorSaveImageCoroutine with that URI.
 */
package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveResultObserver(private val fragment: EditorFragment) : (EditorEvent) -> Unit {
    override fun invoke(event: EditorEvent) {
        when (event) {
            is EditorEvent.Saving -> EditorFragment.toggleLottie(fragment, true)
            is EditorEvent.Saved -> {
                EditorFragment.toggleLottie(fragment, false)
                val contentUri = event.contentUri
                Log.d("EditorFragment", "showAdAndSaveImage(contentUri: $contentUri)")
                fragment.analyticsTracker.logEvent(
                    AnalyticsEvent.ImageSaved(fragment.subscriptionListener.status)
                )
                // The job runs on the main dispatcher in the fragment's lifecycleScope, so it is
                // cancelled if that lifecycle is destroyed first.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    EditorSaveImageCoroutine(fragment, contentUri).run()
                }
            }
            is EditorEvent.Error -> EditorFragment.toggleLottie(fragment, false)
        }
    }
}
