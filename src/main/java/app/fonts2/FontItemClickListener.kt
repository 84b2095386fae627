/*
 * Reports a tapped category row by passing the FontCat captured at bind time to its holder's
 * selection callback.
 */
package app.fonts2

import android.view.View
import font.picker.FontCat

/**
 * Click listener for a category item.
 */
class FontItemClickListener(
    private val holder: CategoryViewHolder, private val item: FontCat
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onSelectionListener.invoke(item)
    }
}
