/*
 * Shows a fixed list of slide items, each in a data-bound button row; the view holder keeps only
 * the binding.
 */
package app.feature.slider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ButtonBinding2

class SlideAdapter(
    val items: List<SlideItem>,
    private val selectionListener: (feature: String) -> Unit
) : RecyclerView.Adapter<SlideAdapter.SlideViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) {
        val item = items[position]

        holder.binding.buttonItem = item
        // All rows share one selection listener, which takes a feature string.
        holder.binding.clickCallback = selectionListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding = ButtonBinding2.inflate(
            inflater,
            parent,
            false
        )

        return SlideViewHolder(binding)
    }

    class SlideViewHolder constructor(val binding: ButtonBinding2) :
        RecyclerView.ViewHolder(binding.root)
}
