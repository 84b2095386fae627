/*
 * RecyclerView adapter for CategoryBO items. Each row is inflated from a data-binding layout,
 * bound to its category, and given a thumbnail that Glide rounds and center-crops. Clicks go from
 * the row holder to a CategoryClickHandler, which looks the category up here and passes it to
 * onCategoryClick.
 */
package app.categories

import ai.prinolix.custom.data.models.CategoryBO
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.gallery.CategoryItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class CategoryAdapter(val onCategoryClick: (CategoryBO) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced wholesale by callers, who must then call notifyDataSetChanged, since assigning it
     * does not refresh the list.
     */
    var categories = emptyList<CategoryBO>()

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder always returns EditorHomeBindingBase; any
        // other holder type would throw ClassCastException.
        with(holder as EditorHomeBindingBase) {
            categories[position].also { categoryBo ->
                binding.setCategory(categoryBo)
                binding.executePendingBindings() // Forces binding to execute immediately.
                val categoryImage = binding.categoryImage
                // The RESOURCE strategy caches the transformed image on disk, so repeated loads of
                // an asset skip cropping and rounding.
                Glide.with(categoryImage.context).load(categoryBo.asset)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(CenterCrop(), RoundedCorners(20))
                    .into(categoryImage)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context).let { layoutInflater ->
            CategoryItemBinding.inflate(layoutInflater, parent, false).run {
                // Every holder shares a handler bound to this adapter, so a click reads the
                // current categories list at click time.
                EditorHomeBindingBase(this, CategoryClickHandler(this@CategoryAdapter))
            }
        }
    }
}
