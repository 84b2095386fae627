/*
 * Shows CategoryBO items as data-bound rows, each with an image loaded by Glide.
 * onCreateViewHolder inflates the row and wires the holder's click back to the items list by
 * position. onBindViewHolder sets the category, runs the pending bindings at once, and starts the
 * image load.
 */
package app.adapter

import ai.prinolix.custom.data.models.CategoryBO
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.gallery.CategoryItemBinding
import app.categories.EditorHomeBindingBase
import com.bumptech.glide.Glide
import com.velvenia.pictroEdit.R

/**
 * The row of categories above a search gallery; a tap on one reports it to [onCategoryClick].
 * Observers replace [items] and then notify the adapter.
 */
class CategoryAdapter(private val onCategoryClick: (CategoryBO) -> Unit) :
    RecyclerView.Adapter<EditorHomeBindingBase>() {

    var items = emptyList<CategoryBO>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditorHomeBindingBase {
        val binding: CategoryItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_category_in_gallery, parent, false
        )
        // The index the holder passes is looked up in items when the click happens, so it reports
        // the entry in the current list.
        return EditorHomeBindingBase(binding) { onCategoryClick(items[it]) }
    }

    override fun onBindViewHolder(holder: EditorHomeBindingBase, position: Int) {
        val category = items[position]
        holder.binding.setCategory(category)
        // Applies the category now, before the row is drawn or reused for another position.
        holder.binding.executePendingBindings()
        Glide.with(holder.binding.categoryImage).load(category.asset).into(holder.binding.categoryImage)
    }
}
