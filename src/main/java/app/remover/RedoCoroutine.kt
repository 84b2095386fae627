package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverViewModel
import commands2.ClearTargetCommand
import commands2.SetResourceCommand
import app.framework.utils.BitmapLoader

internal suspend fun RemoverViewModel.redo() {
    // An empty redo stack makes this a no-op.
    val redoResult = if (redoStack.isEmpty()) return else redoStack.pop()
    undoStack.push(currentImagePath)
    currentImagePath = redoResult
    taskbarState.value = taskbarState.value?.copy(
        undoEnabled = !undoStack.empty(),
        redoEnabled = !redoStack.empty()
    )
    val resource = BitmapLoader.load(redoResult)
    // If loading fails, the stacks and currentImagePath have already moved, but the renderer keeps
    // its old image.
    val item = resource ?: return
    val glOp = imageSource.fromBitmap(item)
    SetResourceCommand(renderer(),glOp).execute()
    ClearTargetCommand(renderer()).execute()
}
