/*
 * Feeds a mixed list of categories and fonts to a RecyclerView. ListAdapter diffs each submitted
 * list with FontDiffCallback. Each item's view type comes from its rank, onCreateViewHolder picks
 * a font or category holder from that type, and onBindViewHolder passes the item to that holder's
 * bind. All holders share the one selection callback given to the adapter.
 */
package app.fonts2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding5.ColorOptionBinding
import app.databinding5.FontOptionBinding
import com.velvenia.pictroEdit.R
import font.picker.Rankable
import util.ArrayUtils

/**
 * List Adapter to show font list.
 */
class FontAdapter(
    private val onSelectionListener: (Rankable) -> Unit
) : ListAdapter<Rankable, BaseFontViewHolder>(FontDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // The type is the item's rank passed through ArrayUtils.decrement, so the rank, not the
        // item's class, decides which holder and layout the row gets.
        return ArrayUtils.decrement(getItem(position).rank())
    }

    override fun onBindViewHolder(holder: BaseFontViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseFontViewHolder {
        val holder: BaseFontViewHolder
        // View type 1 is a font item; any other type is a category.
        if (viewType == 1) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<FontOptionBinding>(
                layoutInflater, R.layout.item_font_item, parent, false
            )
            holder = FontItemViewHolder(binding, onSelectionListener)
        } else {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ColorOptionBinding>(
                layoutInflater, R.layout.item_font_category, parent, false
            )
            holder = CategoryViewHolder(binding, onSelectionListener)
        }
        return holder
    }

    companion object
}
