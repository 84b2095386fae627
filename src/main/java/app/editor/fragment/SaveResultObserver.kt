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
            is EditorEvent.Saving -> fragment.showLoading(true)
            is EditorEvent.Saved -> {
                // The loader is hidden before the ad-backed save begins.
                fragment.showLoading(false)
                val contentUri = event.contentUri
                Log.d("EditorFragment", "showAdAndSaveImage(contentUri: $contentUri)")
                fragment.analytics.logEvent(
                    AnalyticsEvent.Saved(fragment.viewModel.repository.tracker.usedFeatures())
                )
                // Main-thread coroutine in lifecycleScope; it is cancelled if the fragment's
                // lifecycle ends first.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.saveWithAd(contentUri)
                }
            }
            is EditorEvent.Error -> fragment.showLoading(false)
        }
    }
}
