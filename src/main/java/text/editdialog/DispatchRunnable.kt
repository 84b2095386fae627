package text.editdialog

import ai.prinolix.photoeditor.text.ui.editdialog.EditDialogFragment

// Runs one of several unrelated callbacks, chosen by [kind].
class DispatchRunnable(
    private val target: Any?,
    private val kind: Int,
    private val argument: Any?
) : Runnable {
    /**
     * Target and argument must have the types the chosen kind expects; a mismatch throws
     * ClassCastException here.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as EditDialogFragment
                val text = argument as String
                // An IndexOutOfBoundsException from setSelection is only printed, not rethrown.
                try {
                    // Moves the cursor to the end of the text.
                    fragment.binding?.editText?.setSelection(text.length)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }

            // The other kinds were library callbacks merged into this class; the app uses only 0.
        }
    }
}
