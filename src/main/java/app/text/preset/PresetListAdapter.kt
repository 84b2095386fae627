/*
 * Shows a list of preset items whose images Glide loads from a URL built from the base URL, the
 * category and each item's asset name. Each bind attaches a PresetItemClickListener that routes
 * taps back to the onItemClick callback given at construction.
 */
package app.text.preset

import ai.prinolix.photoeditor.text.ui.preset.model.PresetItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.PresetListItemBinding
import app.framework.utils.ProgressIndicatorFactory
import app.secrets.Secrets
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy

class PresetListAdapter(
    private val textModelList: List<PresetItem>,
    private val presetCategory: String,
    val onItemClick: (PresetItem) -> Unit,
) : RecyclerView.Adapter<PresetListAdapter.PresetViewHolder>() {

    override fun getItemCount(): Int = textModelList.size

    override fun onBindViewHolder(holder: PresetViewHolder, position: Int) {

        val item = textModelList[position]
        // For example, category "shadow" and asset "a.png" give BASE_URL followed by
        // "/shadow/a.png".
        val url =
            Secrets.BASE_URL + "/" + presetCategory + "/" + item.asset

        with(holder.binding) {
            Glide.with(root.context)
                .load(url)
                .placeholder(ProgressIndicatorFactory.create(itemIcon.context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .into(itemIcon)

            // A new listener is set on every bind so a recycled row never keeps the previous
            // item's click target.
            root.setOnClickListener(PresetItemClickListener(adapter = this@PresetListAdapter,
                presetItem = item))
            isPremium = item.isPremium
            // Applies the isPremium binding now so a recycled row doesn't briefly show the old
            // premium state.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PresetViewHolder {

        return PresetListItemBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false).let {
            return PresetViewHolder(it)
        }
    }

    inner class PresetViewHolder(val binding: PresetListItemBinding)
        : RecyclerView.ViewHolder(binding.root)
}
