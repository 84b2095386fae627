/*
 * Click listener that picks its action from the integer and casts the target to match. A target of
 * the wrong type throws ClassCastException.
 */
package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import ai.prinolix.photoeditor.home.gallery.ui.ExtendedGalleryFragment
import android.view.View
import androidx.lifecycle.lifecycleScope

class EditorMenuClickListener(private val target: Any, private val dataBinding: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(dataBinding){
            0 -> (target as EditorFragment).run { this.nopRequired.launch(ShowFeedbackAction(this), this.lifecycleScope) }
            1 -> (target as ExtendedGalleryFragment).run {
                // Back in the gallery first closes an open popup. It leaves the screen only when
                // no popup is showing.
                if (this.popupWindow?.isShowing == true)
                    this.dismissPopup()
                else
                    requireActivity().onBackPressed()
            }
            else -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.d(target as com.applovin.impl.mediation.debugger.ui.testmode.a_2, view)

        }
    }
}
