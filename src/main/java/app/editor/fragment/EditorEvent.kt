/*
 * Save states: one shared Saving object, Saved carrying its Uri, and Error.
 */
package app.editor.fragment

import android.net.Uri

sealed class EditorEvent {
    object Saving : EditorEvent()
    class Saved(val contentUri: Uri) : EditorEvent()
    class Error : EditorEvent()
}
