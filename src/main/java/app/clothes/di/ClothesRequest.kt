package app.clothes.di

import ai.prinolix.photoeditor.clothes.ClothesViewModel
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import render.RenderOperationListener

class ClothesRequest(
    val context: Context?,
    val index: Int,
    renderOperationListener: ClothesViewModel,
    val scope: CoroutineScope?,
) {
    /**
     * Exposes the view model only through its RenderOperationListener type.
     */
    val listener: RenderOperationListener = renderOperationListener
}
