/*
 * Picks gesture and brush commands for the GL view from the draw and erase state and the selected
 * feature. When the tray is enabled and visible, a draw or erase selection gives translate
 * gestures with that brush mode. Otherwise the brush is set to none, with crop gestures for the
 * texture or custom features and translate gestures for the rest.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import ai.prinolix.photoeditor.dravevel.view.GLView
import app.brush.BrushMode
import commands.BrushModeCommand
import commands.GestureListenerCommand
import commands.MarkerType
import editor.drawerase.DrawEraseState

suspend fun drawEraseEvent(
    parent: ClothesFragment,
    state: DrawEraseState,
    view: GLView
) {
    val parentFragmentState = parent.viewModel.clothesState()
    // This is non-null only when the tray is both enabled and visible, and it gates the brush
    // branches.
    val sessionState = view.takeIf { state.enabled && state.trayVisible }

    when {
        sessionState != null && state.drawSelected -> {
            GestureListenerCommand(parentFragmentState, view, MarkerType.TRANSLATE).execute()
            BrushModeCommand(parentFragmentState, view, BrushMode.DRAW).execute()
        }
        sessionState != null && state.eraseSelected -> {
            GestureListenerCommand(parentFragmentState, view, MarkerType.TRANSLATE).execute()
            BrushModeCommand(parentFragmentState, view, BrushMode.ERASE).execute()
        }
        sessionState != null -> Unit // both false: brush UI visible but no mode chosen
        else -> {
            val selectedOption = parent.viewModel.selectedFeature.value?.content
            val textureMode = selectedOption == "texture" || selectedOption == "custom"
            if (textureMode) {
                GestureListenerCommand(parentFragmentState, view, MarkerType.CROP).execute()
            } else {
                GestureListenerCommand(parentFragmentState, view, MarkerType.TRANSLATE).execute()
            }
            BrushModeCommand(parentFragmentState, view, BrushMode.NONE).execute()
        }
    }
}
