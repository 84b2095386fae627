/*
 * Opens the premium screen from the editor, with the caller's origin under the "origin" argument;
 * does nothing when there is no navigation controller.
 */
package app.ui.editor

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import android.os.Bundle
import com.velvenia.pictroEdit.R

class PremiumHandler(val activity: EditorActivity) : (String) -> Unit {
    override fun invoke(origin: String) {
        val navController = activity.navController ?: return
        val args = Bundle()
        args.putString("origin", origin)
        navController.navigate(R.id.editor_to_premium, args, null)
    }
}
