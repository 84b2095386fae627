/*
 * Restores the last undone image by popping the redo stack and pushing the current path onto undo.
 * It updates the taskbar flags from whether each stack is empty, then decodes the file and sends
 * it to the GL view.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverViewModel
import commands2.ClearTargetCommand
import commands2.SetResourceCommand
import android.graphics.BitmapFactory
import taskbar.TaskbarState

internal suspend fun RemoverViewModel.redo() {
    val redoResult = if (redoStack.isEmpty()) return else redoStack.pop()
    undoStack.push(currentPath)
    currentPath = redoResult
    mutableTaskbarState.value = TaskbarState(!undoStack.empty(), !redoStack.empty(), true, true, true, false)
    val resource = BitmapFactory.decodeFile(redoResult)
    // If decoding fails, the stacks and currentPath stay switched but the view does not change.
    val item = resource ?: return
    val glOp = imageFactory.createImage(item)
    SetResourceCommand(renderView,glOp).execute()
    ClearTargetCommand(renderView).execute()
}
