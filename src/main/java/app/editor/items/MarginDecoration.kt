/*
 * Sets the spacing around each RecyclerView item from the ordinal of its EffectItemType, which it
 * reads through the adapter's view type. Every type gets a vertical margin. Horizontal insets vary
 * by type, and two types instead use one uniform options spacing on all four sides.
 */
package app.editor.items

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feature.effect.EffectItemType
import com.velvenia.pictroEdit.R

class MarginDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call zeroes outRect. Detached views, a missing adapter and sides a case leaves
        // unset therefore keep no offset.
        super.getItemOffsets(outRect, view, parent, state)
        val currentPosition = parent.getChildAdapterPosition(view)
        if (currentPosition == RecyclerView.NO_POSITION) return

        val itemTopMargin = view.resources.getDimension(R.dimen.item_top_margin).toInt()
        val itemBottomMargin = view.resources.getDimension(R.dimen.item_bottom_margin).toInt()
        val itemHorizontalMargin = view.resources.getDimension(R.dimen.item_horizontal_margin).toInt()

        // values()[viewType].ordinal equals the view type itself when that type is a valid index.
        // A view type outside the enum throws an index error.
        parent.adapter?.let {
            // Offsets are chosen by the ordinal of the item's EffectItemType
            when (EffectItemType.values()[it.getItemViewType(currentPosition)].ordinal) {

                // The left inset is twice the horizontal margin and the right inset is one margin.
                // A margin of 8 px gives 16 on the left and 8 on the right.
                1 -> {
                    outRect.top = itemTopMargin
                    outRect.bottom = itemBottomMargin
                    outRect.left = itemHorizontalMargin * 2
                    outRect.right = view.resources.getDimension(R.dimen.item_horizontal_margin).toInt()
                }

                // These two types ignore the top, bottom and horizontal margins and use
                // item_options_spacing on every side.
                2, 3 -> {
                    val optionsSpacing = view.resources.getDimension(R.dimen.item_options_spacing).toInt()
                    outRect.top = optionsSpacing
                    outRect.bottom = optionsSpacing
                    outRect.left = optionsSpacing
                    outRect.right = optionsSpacing
                }

                // Ordinals 4 and 5 get the same left-only inset.
                4 -> {
                    outRect.top = itemTopMargin
                    outRect.bottom = itemBottomMargin
                    outRect.left = itemHorizontalMargin
                    outRect.right = 0
                }

                5 -> {
                    outRect.top = itemTopMargin
                    outRect.bottom = itemBottomMargin
                    outRect.left = itemHorizontalMargin
                    outRect.right = 0
                }

                // Mirrors ordinals 4 and 5, with the inset on the right only.
                7 -> {
                    outRect.top = itemTopMargin
                    outRect.bottom = itemBottomMargin
                    outRect.left = 0
                    outRect.right = itemHorizontalMargin
                }

                else -> {
                    // Ordinals 0 and 6, and any ordinal past 7, get vertical margins only.
                    outRect.top = itemTopMargin
                    outRect.bottom = itemBottomMargin
                    outRect.left = 0
                    outRect.right = 0
                }
            }
        }
    }
}
