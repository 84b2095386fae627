/*
 * Show listener that opens a BottomSheetDialog fully expanded as soon as it appears.
 */
package app.feedback2

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvenia.pictroEdit.R.id as ViewIds

class BottomSheetExpander : DialogInterface.OnShowListener {

    /**
     * Attaching this to any other dialog type makes the cast throw; a missing sheet view leaves
     * the dialog untouched.
     */
    override fun onShow(dialogInterface: DialogInterface) {
        (dialogInterface as BottomSheetDialog)
            .findViewById<View>(ViewIds.design_bottom_sheet)
            ?.let {
                dialogInterface.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Requests a fresh layout on the sheet's grandparent after the state change.
                val parent = it.parent.parent
                parent.requestLayout()
            }
    }
}
