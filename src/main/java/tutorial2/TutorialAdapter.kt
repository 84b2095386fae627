/*
 * Shows tutorial items in a RecyclerView, with TutorialDiffCallback making sure each submitted
 * list redraws only the rows that changed. TutorialViewHolder fills each inflated row.
 */
package tutorial2

import ai.prinolix.tutorial.model.TutorialUiModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import tutorial.databinding.ItemTutorialBinding

class TutorialAdapter : ListAdapter<TutorialUiModel, TutorialViewHolder>(TutorialDiffCallback) {

    override fun onBindViewHolder(holder: TutorialViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemTutorialBinding.inflate(inflater, parent, false)
        return TutorialViewHolder(binding)
    }
}
