/*
 * Routes a click by action code: 0 confirms and dismisses a ShareDialog, and any other code calls
 * target as a function.
 */
package app.share.save

import ai.prinolix.photoeditor.feature.save.ShareDialog
import android.view.View

class OnClickDelegate(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val fragment = target as ShareDialog
                // onConfirm runs before dismiss, so the listener acts while the dialog is still
                // showing.
                fragment.listener.onConfirm()
                fragment.dismiss()
            }
            else -> {
                // Here target must be a function value; anything else throws ClassCastException.
                val callback = target as () -> Any?
                callback.invoke()
            }
        }
    }
}
