package app.language

import android.view.View

/**
 * The language item click listener to handle user clicks.
 *
 * @property onSelected the function handler.
 */
internal class LanguageClickListener(private val onSelected: (Int) -> Unit,
    private val holder: LanguageViewHolder) : View.OnClickListener {
  /**
   * bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder has no adapter
   * position, e.g. while its item is being removed.
   */
  override fun onClick(v: View?) {
    onSelected.invoke(holder.bindingAdapterPosition)
  }
}
