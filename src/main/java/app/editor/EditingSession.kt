/*
 * Passes a TextView's current text to the callback when the keyboard's search action is triggered.
 */
package app.editor

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class EditingSession(
    private val callback: (String?) -> Unit
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            callback(view.text?.toString())
            true
        } else {
            // Returning false leaves any other action to the default handling.
            false
        }
    }
}
