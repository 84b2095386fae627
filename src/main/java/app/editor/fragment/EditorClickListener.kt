/*
 * Click listener that picks its action from the integer and casts the target to the type that
 * action needs. A target of the wrong type throws ClassCastException.
 */
package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.error.ErrorDialog

class EditorClickListener(private val target: View.OnCreateContextMenuListener, private val dataBinding: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(dataBinding){
            0 -> (target as EditorFragment).run { this.nopRequired.launch(SetupMenuSecondaryAction(this), this.lifecycleScope) }
            1 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.a(target as com.applovin.impl.mediation.debugger.ui.testmode.a_2, view)
            else -> (target as ErrorDialog).run {
                this.retryClick?.invoke()
                this.dismiss()
            }
        }
    }
}
