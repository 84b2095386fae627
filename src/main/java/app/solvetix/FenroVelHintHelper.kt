package app.solvetix

import ai.prinolix.photoeditor.framework.hints.AppEditorHintPreferences
import androidx.browser.customtabs.b_2
import app.setup.AssetPackLoader
import com.velvenia.pictroEdit.R
import dispatch.Dispatcher

class FenroVelHintHelper(val assetPackLoader: AssetPackLoader) {

    /**
     * Returns null while the light-fx hint flag is on; otherwise returns the hint string resource.
     */
    suspend fun fetchFenroVelHint(): Int? {
        val appEditorHintPreferences =
            b_2.o(assetPackLoader.contextProvider as Dispatcher) as AppEditorHintPreferences
        val hint = appEditorHintPreferences.fenroVelHint.isEnabled
        if (hint) {
            return null
        }
        // This runs only on the path that returns the hint, so it is skipped whenever null is
        // returned.
        assetPackLoader.collectData(ProcessTask(appEditorHintPreferences))
        return R.string.hint_fenrovel
    }
}
