/*
 * Reports a shown feature to the view model: the tag goes to mutableMessage, and its hint, if
 * found, to mutableErrorCode.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitViewModel
import android.util.Log
import app.framework.utils.Event

class FitShowFeatureCoroutine(
    private val viewModel: FitViewModel,
    private val tag: String
) {
    suspend fun invokeSuspend() {
        Log.d("FitViewModel", "showFeature(tag: $tag)")
        // Gets false only for "scale".
        viewModel.loadingFlag.i(tag != "scale")

        viewModel.mutableMessage.i(Event(tag))
        viewModel.editorSettings.getHintResource(tag)?.let {
            viewModel.mutableErrorCode.i(Event(it))
        }
    }
}
