/*
 * Assigns item offsets in an effect option list by item kind. The adapter's view type is read as
 * an EffectItemType ordinal, and each kind maps to its own margins. Option and OvalOption are
 * spaced the same way, and Label keeps the default offsets.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feature.effect.EffectItemType
import com.velvenia.pictroEdit.R

class OptionListItemDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        // Views with no adapter position keep the offsets that super set.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }
        val ovalOptionListVerticalPadding = view.resources.getDimension(R.dimen.oval_option_list_vertical_padding).toInt()
        val itemOptionsSpacing  = view.resources.getDimension(R.dimen.item_options_spacing).toInt()
        val itemTopMargin  = view.resources.getDimension(R.dimen.item_top_margin).toInt()
        val itemBottomMargin  = view.resources.getDimension(R.dimen.item_bottom_margin).toInt()
        val itemStartMargin  = view.resources.getDimension(R.dimen.item_horizontal_margin).toInt()
        val itemNoneStrokeWidth = view.resources.getDimension(R.dimen.item_none_stroke_width).toInt()
        val adapter = parent.adapter
        if (adapter != null) {
            // The adapter must return view types equal to EffectItemType ordinals. Any larger
            // value throws ArrayIndexOutOfBoundsException, and a different ordering would pick the
            // wrong margins.
            val effectItemType = EffectItemType.values()[adapter.getItemViewType(itemPosition)]
            when(effectItemType) {
                EffectItemType.Asset -> {
                    outRect.top = itemTopMargin
                    outRect.bottom = itemBottomMargin
                    // Asset and NoneBox items are offset on the left only by itemNoneStrokeWidth,
                    // while a None item takes the full horizontal margin.
                    outRect.left = itemNoneStrokeWidth
                    outRect.right = 0
                }
                EffectItemType.None -> {
                    outRect.top = itemTopMargin
                    outRect.bottom = itemBottomMargin
                    outRect.left = itemStartMargin
                    outRect.right = 0
                }
                EffectItemType.NoneBox -> {
                    outRect.top = itemTopMargin
                    outRect.bottom = itemBottomMargin
                    outRect.left = itemNoneStrokeWidth
                    // Only NoneBox adds the horizontal margin on its right, which pushes the
                    // following item away from it.
                    outRect.right = itemStartMargin
                }
                EffectItemType.OvalOption -> {
                    outRect.top = ovalOptionListVerticalPadding
                    outRect.bottom = ovalOptionListVerticalPadding
                    outRect.left = itemOptionsSpacing
                    outRect.right = itemOptionsSpacing
                }
                EffectItemType.Option -> {
                    outRect.top = ovalOptionListVerticalPadding
                    outRect.bottom = ovalOptionListVerticalPadding
                    // Option and OvalOption items get itemOptionsSpacing on both sides, so
                    // neighbours sit twice that apart.
                    outRect.left = itemOptionsSpacing
                    outRect.right = itemOptionsSpacing
                }
                // Label and any other kind add no offsets of their own.
                EffectItemType.Label -> Unit
                else -> Unit
            }
        }
    }
}
