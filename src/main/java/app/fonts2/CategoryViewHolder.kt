/*
 * Binds a font category row: it puts the category on the ColorOptionBinding and adds a click
 * listener that reports that category through the shared selection callback.
 */
package app.fonts2

import android.util.Log
import app.databinding5.ColorOptionBinding
import font.picker.FontCat
import font.picker.Rankable

private const val TAG = "FontsAdapter"

/**
 * View Holder for a category item.
 */
class CategoryViewHolder(
    private val binding: ColorOptionBinding,
    selectionListener: (Rankable) -> Unit
) : BaseFontViewHolder(binding, selectionListener) {

    override fun bind(item: Rankable) {
        // Any item that is not a FontCat throws ClassCastException, so only category items may
        // reach this holder.
        val category = item as FontCat
        Log.d(TAG, "onBindViewHolder: category id ${category.categoryId}")
        binding.root.setOnClickListener(FontItemClickListener(this, category))
        binding.option = category
        binding.executePendingBindings()
    }
}
