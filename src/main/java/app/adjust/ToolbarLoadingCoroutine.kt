/*
 * Turns loading on, then runs the apply step on the IO dispatcher.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AdjustFragment.toolbarLoadingCoroutine() {
    setLoading(true, true)
    withContext(Dispatchers.IO) { toolbarApplyCoroutine() }
}
