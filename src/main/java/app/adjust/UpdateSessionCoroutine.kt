/*
 * Suspending extension that replaces the editing session's image with the given bitmap.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustViewModel
import android.graphics.Bitmap

suspend fun AdjustViewModel.updateSession(bitmap: Bitmap) =
    editingSession.updateImage(bitmap)
