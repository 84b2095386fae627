/*
 * Routes a custom-source request to a gallery or dialog destination, passing the request's origin
 * and source type packed into a CustomConfig under the "configs" key.
 */
package app.ui.editor

import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import androidx.core.os.bundleOf
import app.dialog.CustomDialogArgs
import com.velvenia.pictroEdit.R

class CustomSourceHandler(val activity: EditorActivity) : (CustomDialogArgs) -> Unit {
    override fun invoke(args: CustomDialogArgs) {
        val featureName = args.origin
        val dataBinding = activity.binding
        // Nothing happens when the view binding or its root is absent, so no navigation is
        // attempted before the layout exists.
        if (dataBinding?.root != null) {
            val configs = CustomConfig(
                featureName, args.customSource
            )

            val bundle = bundleOf("configs" to configs)
            // Gallery goes to the custom gallery and every other source type goes to the custom
            // dialog; a null navController turns either call into a no-op.
            if(args.customSource == CustomSourceType.Gallery)
                activity.navController?.navigate(R.id.global_action_to_custom_gallery, bundle, null)
            else
                activity.navController?.navigate(R.id.global_action_to_custom_dialog, bundle, null)
        }
    }
}
