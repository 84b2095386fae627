/*
 * Runs a crop-marker gesture listener command on the fragment's GL view using the current clothes
 * state.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import commands.GestureListenerCommand
import editor.render.ClothesState

internal suspend fun showCustomCoroutine(fragment: ClothesFragment) {
    // Returns without doing anything if the state is not a ClothesState, or if the binding or GL
    // view is null.
    val clothesState = fragment.viewModel.clothesState() as? ClothesState ?: return
    val glView = fragment.binding?.glView ?: return
    GestureListenerCommand(clothesState, glView, commands.MarkerType.CROP).execute()
}
