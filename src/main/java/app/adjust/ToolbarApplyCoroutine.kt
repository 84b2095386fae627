/*
 * Applies the current adjustments by starting rendering in a separate lifecycle coroutine, then
 * requests a redraw on the main thread without waiting for that rendering.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun AdjustFragment.toolbarApplyCoroutine() {

    val bitmap = viewModel.adjustments ?: return

    lifecycleScope.launch { renderBitmapCoroutine(bitmap) }

    withContext(Dispatchers.Main) { requestRenderCoroutine() }
}
