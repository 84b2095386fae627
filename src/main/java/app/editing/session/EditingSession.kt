/*
 * Keeps an image-editing session's history as files on disk. updateImage writes each new bitmap to
 * a fresh JPEG under sessionDirectory, pushes the previous path onto the undo stack and empties
 * the redo stack. undo and redo move paths between the two stacks, reload the bitmap from the
 * chosen file and publish it through state. Each runs inside performLongRunningOperation, which
 * afterwards refreshes the canUndo, canRedo and hasChanges flows. clearSession deletes the files
 * still held by either stack and resets every field and flow. The save methods hand currentPath to
 * helper jobs on the IO dispatcher and throw when there is no current path.
 */
package app.editing.session

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.config.RemoteConfigManager
import app.framework.utils.SaveImageAsPdfJob
import app.framework.utils.SaveImageCoroutine
import app.framework.utils.saveImageToUri
import app.framework.utils.saveJpeg
import java.io.File
import java.io.FileNotFoundException
import java.util.EmptyStackException
import java.util.Stack
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class EditingSession(
    val context: Context,
    remoteConfig: RemoteConfigManager
) {
    /**
     * Folder that updateImage builds new file paths in; clearSession sets it back to null.
     */
    var sessionDirectory: String? = null

    /**
     * hasChanges is true exactly when this differs from currentPath.
     */
    var originalPath: String? = null

    var currentPath: String? = null

    var currentBitmap: Bitmap? = null

    var sessionStart: Long = 0

    var clearTimestamp: Long = 0

    /**
     * Holds Saved while an undo or redo is running, which acts as a busy marker; otherwise it is
     * Idle or Bitmap2 wrapping the current bitmap.
     */
    var state: EditingResult = EditingResult.Idle.INSTANCE

    /**
     * Writable backing flow; readers get the read-only canUndo view of the same object, and the
     * other two pairs below work the same way.
     */
    val canUndoBackup: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val canUndo: StateFlow<Boolean> = canUndoBackup

    val canRedoBackup: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val canRedo: StateFlow<Boolean> = canRedoBackup

    val hasChangesBackup: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val hasChanges: StateFlow<Boolean> = hasChangesBackup

    /**
     * Previous image paths with the most recent on top; currentPath is pushed as-is, so entries
     * can be null, and undo then skips decoding.
     */
    private val undoStack = Stack<String>()

    private val redoStack = Stack<String>()

    private val scope = CoroutineScope(Dispatchers.IO)

    suspend fun clearSession(isClear: Boolean) = withContext(Dispatchers.IO) {
        // Example: clearSession(true) stores the current epoch milliseconds, while
        // clearSession(false) stores 0.
        clearTimestamp = if (isClear) System.currentTimeMillis() else 0

        clearRedoStack()

        // Each pop happens before the file is touched, so an exception on one entry is caught and
        // the loop still moves on to the next.
        while (undoStack.isNotEmpty()) {
            try {
                val path = undoStack.pop()
                val file = File(path)
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: SecurityException) {
                e.printStackTrace()
            } catch (e: EmptyStackException) {
                e.printStackTrace()
            }
        }

        state = EditingResult.Idle.INSTANCE
        sessionDirectory = null
        originalPath = null
        currentPath = null
        currentBitmap = null

        canUndoBackup.value = false
        canRedoBackup.value = false
        hasChangesBackup.value = false
    }

    private fun clearRedoStack() {
        while (redoStack.isNotEmpty()) {
            try {
                val path = redoStack.pop()
                val file = File(path)
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: SecurityException) {
                e.printStackTrace()
            } catch (e: EmptyStackException) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun performLongRunningOperation(operation: suspend () -> Unit) {
        // A second undo or redo that starts while one is running returns at once, without running
        // and without waiting.
        if (state is EditingResult.Saved) return
        val previousState = state
        state = EditingResult.Saved.INSTANCE
        operation()
        // The earlier state comes back only if the operation left Saved in place; a Bitmap2 set by
        // updateStateFromBitmap is kept.
        if (state is EditingResult.Saved) state = previousState
        // These values are recomputed after the operation, so the false values redo sets at the
        // start are overwritten here.
        canUndoBackup.value = undoStack.isNotEmpty()
        canRedoBackup.value = redoStack.isNotEmpty()
        // Example: original a.jpg and current b.jpg give true; undoing back to a.jpg gives false.
        hasChangesBackup.value = originalPath != currentPath
    }

    /**
     * Moves the top redo path into current and pushes the old current path onto undo; when the
     * redo stack is empty, the state is returned unchanged.
     */
    suspend fun redo(): EditingResult {
        performLongRunningOperation {
            if (redoStack.isNotEmpty()) {
                canUndoBackup.value = false
                canRedoBackup.value = false
                undoStack.push(currentPath)
                val path = redoStack.pop()
                currentPath = path
                if (path != null) {
                    // If decoding yields null, currentBitmap keeps the earlier image even though
                    // currentPath has moved.
                    BitmapFactory.decodeFile(path)?.let { currentBitmap = it }
                }
                updateStateFromBitmap()
            }
        }
        return state
    }

    /**
     * The elvis throw also fires when saveImageToUri returns null, so a successful call never
     * returns null.
     */
    suspend fun saveToUri(uri: Uri): Uri? {
        return currentPath?.let { path ->
            withContext(Dispatchers.IO) {
                saveImageToUri(context, uri, path)
            }
        } ?: throw Exception("Failed to save image.")
    }

    /**
     * The SaveImageCoroutine instance is cast to a coroutine block and run by withContext on the
     * IO dispatcher with the given intensity.
     */
    suspend fun saveImageWithIntensity(
        intensity: Int
    ): Uri? {
        return currentPath?.let { path ->
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, SaveImageCoroutine(intensity, context, path, null) as suspend CoroutineScope.() -> Uri?)
        } ?: throw IllegalStateException("No image to save")
    }

    /**
     * Does nothing when currentBitmap is null, so state keeps its previous value.
     */
    fun updateStateFromBitmap() {
        currentBitmap?.let { state = EditingResult.Bitmap2(it) }
    }

    suspend fun undo(): EditingResult {
        performLongRunningOperation {
            if (undoStack.isNotEmpty()) {
                redoStack.push(currentPath)
                val path = undoStack.pop()
                currentPath = path
                if (path != null) {
                    BitmapFactory.decodeFile(path)?.let { currentBitmap = it }
                }
                updateStateFromBitmap()
            }
        }
        return state
    }

    /**
     * The JPEG is written before any stack changes, so a FileNotFoundException leaves the history
     * and currentPath as they were; other exceptions propagate.
     */
    suspend fun updateImage(bitmap: Bitmap): Boolean {
        return try {
            val filePath = "${sessionDirectory}${File.separator}${UUID.randomUUID()}.jpg"
            saveJpeg(bitmap, filePath)
            undoStack.push(currentPath)
            currentPath = filePath
            BitmapFactory.decodeFile(filePath)?.let { currentBitmap = it }
            updateStateFromBitmap()
            // A new edit discards the redo branch and deletes its files.
            clearRedoStack()
            hasChangesBackup.value = originalPath != currentPath
            canUndoBackup.value = undoStack.isNotEmpty()
            canRedoBackup.value = redoStack.isNotEmpty()
            true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            false
        }
    }

    /** Writes the current image to the gallery through MediaStore, as [format] (1 JPEG, 2 PNG). */
    suspend fun saveImageToGallery(format: Int): Uri? = saveImageWithIntensity(format)

    /** Writes the current image as a one-page PDF to [uri], or to Downloads when it is null. */
    suspend fun saveImageAsPdf(uri: Uri?): Uri = currentPath?.let { path ->
        withContext(Dispatchers.IO) { SaveImageAsPdfJob(context, uri, path).saveAsPdf() }
    } ?: throw Exception("Failed to save image.")

    companion object {
        private val DEFAULT_FORMAT = Bitmap.CompressFormat.JPEG
    }

}
