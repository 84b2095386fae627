/*
 * Reads the current clothes state and the GL view, then runs a translate gesture command that
 * binds them together.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import commands.GestureListenerCommand
import editor.render.ClothesState

suspend fun ClothesFragment.AdjustmentsCoroutine() {
    // Returns without doing anything unless the capabilities are a ClothesState and the view
    // binding still exists.
    val state = viewModel.getCapabilities() as? ClothesState ?: return
    val renderer = binding?.glView ?: return
    GestureListenerCommand(state, renderer, commands.MarkerType.TRANSLATE).execute()
}
