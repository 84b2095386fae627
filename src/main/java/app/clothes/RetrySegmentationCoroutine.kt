/*
 * Passes the editing session's current state back into the view model's result handler.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesViewModel

internal suspend fun retrySegmentationCoroutine(viewModel: ClothesViewModel) {
    val currentState = viewModel.editingSession.state
    viewModel.handleResult(currentState)
}
