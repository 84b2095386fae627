/*
 * Holds the text fragment's navigation directions. ActionTextFragmentToEditDialog pairs the
 * edit-dialog action id with a Bundle that holds the nullable stickerId and text under those key
 * names. A new Bundle is built on each read of arguments.
 */
package app.textfragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvenia.pictroEdit.R

class TextFragmentDirections {

    companion object Companion

    data class ActionTextFragmentToEditDialog(
        val stickerId: String?,
        val text: String?,
    ) : NavDirections {

        override val actionId: Int = R.id.action_textFragment_to_editDialog

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("stickerId", stickerId)
                    putString("text", text)
                }
            }
    }
}
