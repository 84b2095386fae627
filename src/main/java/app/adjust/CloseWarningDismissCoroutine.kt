package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import app.framework.utils.dismissFragment

suspend fun AdjustFragment.closeWarningDismissCoroutine() {
    // Runs on the main thread, where closeWarningCoroutine dispatches it.
    dismissFragment()
}
