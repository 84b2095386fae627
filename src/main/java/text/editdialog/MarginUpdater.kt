/*
 * Puts the dialog's close and save buttons below the status bar by giving both of them the same
 * top margin.
 */
package text.editdialog

import ai.prinolix.photoeditor.text.ui.editdialog.EditDialogFragment
import app.databinding5.BaseHomeBinding
import app.framework.utils.getMarginLayoutParams
import com.velvenia.pictroEdit.R

/**
 * Updates the top margin of [BaseHomeBinding.btnClose] and [BaseHomeBinding.btnSave] to
 * [statusBarHeight] plus the dialog button vertical margin.
 */
class MarginUpdater(
    private val fragment: EditDialogFragment,
    private val binding: BaseHomeBinding
) : Function2<Int, Int, Unit> {

    override fun invoke(statusBarHeight: Int, navigationBarHeight: Int) {
        // getDimension returns pixels as a float, and toInt truncates it. For example, a 40 px
        // status bar plus 16.5 px gives a margin of 56.
        val dialogTopMargin = statusBarHeight +
                fragment.resources.getDimension(R.dimen.dialog_btn_vertical_margin).toInt()
        binding.btnClose.getMarginLayoutParams().topMargin = dialogTopMargin
        binding.btnSave.getMarginLayoutParams().topMargin = dialogTopMargin
    }
}
