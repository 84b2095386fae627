/*
 * Steps the edit history back one path, updates the taskbar, and loads that file into the render
 * view.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverViewModel
import android.graphics.BitmapFactory
import taskbar.TaskbarState
import commands2.ClearTargetCommand
import commands2.SetResourceCommand

suspend fun RemoverViewModel.undo() {
    if (undoStack.isEmpty()) return

    val previousPath = undoStack.pop()
    // The current path goes onto the redo stack so redo can restore it.
    redoStack.push(currentPath)

    currentPath = previousPath
    mutableTaskbarState.value = TaskbarState(undoStack.isNotEmpty(), redoStack.isNotEmpty(), true, true, true, false)

    // If decoding fails, path and taskbar are already updated but the render view keeps its image.
    val bitmap = BitmapFactory.decodeFile(previousPath) ?: return
    imageFactory.createImage(bitmap).let { image ->
        SetResourceCommand(renderView, image).execute()
        ClearTargetCommand(renderView).execute()
    }
}
