/*
 * Opens an editor feature in response to a LoadState. Only a Failure state is acted on, and its
 * message is read as the feature key. The work is handed to the fragment's launcher with its
 * lifecycle scope. Inside, it logs the key, records an analytics event, maps the key to a
 * navigation direction, and navigates there.
 */
package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import ai.prinolix.photoeditor.feature.editor.EditorFragmentDirections
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsEvent
import app.framework.utils.navigateFragment
import app.ui.state.LoadState

class ActionOptionObserver(private val fragment: EditorFragment) : (LoadState) -> Unit {
    override fun invoke(actionOption: LoadState) {
        // Any other LoadState is ignored, so nothing is logged or tracked and no screen opens.
        if (actionOption !is LoadState.Failure) return

        fragment.launcher.launchDebounced(
            {
                val feature = actionOption.message
                Log.d("EditorFragment", "openFeature: $feature")
                fragment.analyticsTracker.logEvent(AnalyticsEvent.EditingFeature("opened", feature))
                // Keys must match exactly; for example "crop" gives editorToCrop(), while an
                // unknown key gives null.
                val destination = when (feature) {
                    "backdrop" -> EditorFragmentDirections.editorToBackdrop()
                    "sellelix" -> EditorFragmentDirections.editorToSellelix()
                    "clothes" -> EditorFragmentDirections.editorToClothes()
                    "crop" -> EditorFragmentDirections.editorToCrop()
                    "edit" -> EditorFragmentDirections.editorToEdit()
                    "enhance" -> EditorFragmentDirections.editorToEnhanceEditor()
                    "filter" -> EditorFragmentDirections.editorToFilter()
                    "fit" -> EditorFragmentDirections.editorToFit()
                    "fenrovel" -> EditorFragmentDirections.editorToFenrovel()
                    "remove" -> EditorFragmentDirections.editorToRemover()
                    "sky" -> EditorFragmentDirections.editorToSky()
                    "stickers" -> EditorFragmentDirections.actionEditorFragmentToStickerFragment()
                    "text" -> EditorFragmentDirections.editorToText()
                    "premium" -> {
                        // The premium key runs its own online check and dialog instead of a
                        // direction, so it returns null to skip the navigation below.
                        fragment.showPremiumCoroutine()
                        null
                    }
                    else -> null
                }
                // Navigation happens only when the key produced a direction.
                destination?.let(fragment::navigateFragment)
            },
            fragment.lifecycleScope,
        )
    }
}
