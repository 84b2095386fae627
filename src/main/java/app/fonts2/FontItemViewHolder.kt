/*
 * Binds a font row: it sets the FontItem on the FontOptionBinding, attaches a ViewClickListener
 * built from this holder and the font, and applies the binding at once.
 */
package app.fonts2

import android.util.Log
import app.databinding5.FontOptionBinding
import app.media.list.ViewClickListener
import font.picker.FontItem
import font.picker.Rankable

private const val TAG = "FontsAdapter"

/**
 * View Holder for a font item.
 */
class FontItemViewHolder(
    private val binding: FontOptionBinding,
    selectionListener: (Rankable) -> Unit
) : BaseFontViewHolder(binding, selectionListener) {

    override fun bind(item: Rankable) {
        // Any item that is not a FontItem throws ClassCastException here.
        val font = item as FontItem
        Log.d(TAG, "onBindViewHolder: font id ${font.fontId}")
        binding.root.setOnClickListener(ViewClickListener(this, font, 1))
        binding.option = font
        binding.executePendingBindings()
    }

    internal companion object {
        internal const val VIEW_TYPE_FONT: Int = 0
    }
}
