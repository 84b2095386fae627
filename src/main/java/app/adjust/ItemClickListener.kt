/*
 * Click listener that hands its fixed item to the owner's selectListener and ignores the clicked
 * view.
 */
package app.adjust

import android.view.View
import app.adjust2.SubAdjustUiModel

class ItemClickListener(val owner: OptionViewHolder, val item: SubAdjustUiModel) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        owner.selectListener(item)
    }
}
