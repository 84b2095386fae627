package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverViewModel
import app.framework.utils.BitmapLoader
import commands2.ClearTargetCommand
import commands2.SetResourceCommand

suspend fun RemoverViewModel.undo() {
    if (undoStack.isEmpty()) return

    // The popped path becomes current and the old current path goes onto redo, so redo can restore
    // it.
    val previousPath = undoStack.pop()
    redoStack.push(currentPath)

    currentPath = previousPath
    mutableTaskbarState.value = mutableTaskbarState.value?.copy(
        undoEnabled = undoStack.isNotEmpty(),
        redoEnabled = redoStack.isNotEmpty()
    )

    // Path and taskbar state change before loading; a failed load returns without touching the GL
    // engine.
    val bitmap = BitmapLoader.load(previousPath) ?: return
    pm.toVuikImage(bitmap).let { image ->
        SetResourceCommand(annotationDraveVel(), image).execute()
        ClearTargetCommand(annotationDraveVel()).execute()
    }
}
