/*
 * Tells DiffUtil how feature rows changed: identity needs the same effect id and the same
 * selection state, so toggling selection is reported as a removal plus an insertion rather than an
 * in-place change.
 */
package app.list

import androidx.recyclerview.widget.DiffUtil
import app.editor.fragment.FeatureItem

class EffectElementDiffCallback : DiffUtil.ItemCallback<FeatureItem>() {
    override fun areContentsTheSame(
        oldItem: FeatureItem,
        newItem: FeatureItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: FeatureItem,
        newItem: FeatureItem
    ): Boolean {
        return oldItem.effectElement?.id == newItem.effectElement?.id &&
                oldItem.isSelected == newItem.isSelected
    }

}
