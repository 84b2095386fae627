/*
 * Waits briefly, then asks the GL view for one redraw.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import kotlinx.coroutines.delay

internal suspend fun saveRenderCoroutine(
    fragment: FilterFragment
) {
    delay(100.toLong())
    // Skipped if binding or view has gone.
    fragment.binding?.glView?.requestRender()
}
