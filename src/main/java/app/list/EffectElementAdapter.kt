/*
 * Shows effect entries in a RecyclerView list, fills each row from the item's EffectElementItem
 * and hands clicks to the editor's binder. ListAdapter diffs submitted lists with
 * EffectElementDiffCallback, and each bind resets every view so recycled rows keep nothing from
 * earlier items.
 */
package app.list

import ai.prinolix.photoeditor.feature.editor.EditorViewModel
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.velvenia.pictroEdit.R
import app.editor.fragment.FeatureItem
import action.EffectElementItem
import action.FeatureTag

class EffectElementAdapter(
    featureSelectionListener: EditorViewModel
) : ListAdapter<FeatureItem, ItemViewHolder>(EffectElementDiffCallback()) {
    /**
     * The view model is stored as a ViewHolderBinder, so EditorViewModel must implement that
     * interface.
     */
    private val listener: ViewHolderBinder = featureSelectionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_feature,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val listener = listener
        val binding = holder.binding

        // The cast throws if effectElement is null or of another type, so every submitted item
        // must carry an EffectElementItem.
        val effect = item.effectElement as EffectElementItem

        // Both tag views are set on every bind because holders are recycled. New shows the text,
        // Try shows the icon, and no tag hides both.
        binding.newTagText.visibility = if (effect.featureTag == FeatureTag.New) View.VISIBLE else View.GONE
        binding.tagIcon.visibility = if (effect.featureTag == FeatureTag.Try) View.VISIBLE else View.GONE

        Glide.with(holder.itemView.context.applicationContext)
            .load(effect.thumbnail).into(binding.iconView)
        binding.tagText.text = effect.name

        val titleText = binding.titleText
        // The superscript shows only when both text and color are present; Color.parseColor
        // accepts a value like "#FF5722" but throws IllegalArgumentException for one it can't
        // read.
        if (effect.superScript != null && effect.superScriptColor != null) {
            titleText.visibility = View.VISIBLE
            titleText.text = effect.superScript
            titleText.setTextColor(Color.parseColor(effect.superScriptColor))
        } else {
            titleText.visibility = View.GONE
        }

        // A new listener is set on each bind, so a recycled row reports the item it now shows, not
        // the one it first showed.
        holder.itemView.setOnClickListener(
            EffectClickListener(
                item,
                listener
            )
        )
    }
}
