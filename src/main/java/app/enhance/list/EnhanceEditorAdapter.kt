/*
 * Shows a list of EnhanceFeatureItem entries in a RecyclerView, choosing one of two layouts per
 * item and diffing submitted lists with EnhanceItemDiffCallback. Each view holder gets the
 * adapter's selectListener. Every bind installs a new click listener that passes the bound item's
 * id to it, so a click reports the item the view is showing at that moment.
 */
package app.enhance.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.enhance.databinding.ItemCardBinding
import app.enhance.databinding.ItemFeatureBinding
import app.enhance.ui.EnhanceFeatureItem

/**
 * Adapter to show feature list for editor
 *
 * @constructor
 * Use with [selectListener] to propagate click events
 *
 * @property selectListener callback that receives the id of the clicked item
 */
class EnhanceEditorAdapter(
  val selectListener: (Long) -> Unit
) : ListAdapter<EnhanceFeatureItem, RecyclerView.ViewHolder>(EnhanceItemDiffCallback) {

  /**
   * Stable ids come from getItemId. Enabling them in init sets them before any observer is
   * attached, which RecyclerView requires. Item ids therefore need to be unique within a list.
   */
  init {
    setHasStableIds(true)
  }

  override fun getItemId(position: Int): Long {
    return getItem(position).id
  }

  /**
   * The number returned here is the viewType that onCreateViewHolder switches on: 0 inflates the
   * card layout for a NoneItem, 1 inflates the feature layout for an Item.
   */
  override fun getItemViewType(position: Int): Int {
    return when(getItem(position)) {
      is EnhanceFeatureItem.NoneItem -> 0
      is EnhanceFeatureItem.Item -> 1
    }
  }

  abstract class EnhanceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: EnhanceFeatureItem)

    class EditorViewHolder(
      val binding: ItemFeatureBinding,
      val selectListener: (Long) -> Unit
    ) : EnhanceViewHolder(binding.root) {

      // The cast holds because getItemViewType sends only Item entries to this holder type. Each
      // state view takes isSelected, so its selector drawables follow the item.
      override fun bind(item: EnhanceFeatureItem) {
        val featureItem = item as EnhanceFeatureItem.Item
        binding.apply {
          imageView.isSelected = featureItem.isSelected
          proIcon.visibility = if (featureItem.premium) View.VISIBLE else View.GONE
          titleText.isSelected = featureItem.isSelected
          superText.isSelected = featureItem.isSelected
          titleText.text = root.resources.getString(featureItem.title)
          imageView.setImageResource(featureItem.thumbnail)
          root.setOnClickListener(EditorItemClickListener(this@EditorViewHolder, item))
        }
      }

    }

    class NoneViewHolder(
      val binding: ItemCardBinding,
      val selectListener: (Long) -> Unit
    ) : EnhanceViewHolder(binding.root) {

      override fun bind(item: EnhanceFeatureItem) {
        val featureItem = item as EnhanceFeatureItem.NoneItem
        binding.apply {
          cardView.isSelected = featureItem.isSelected
          titleText.isSelected = featureItem.isSelected

          titleText.text = root.resources.getString(featureItem.title)
          root.setOnClickListener(NoneItemClickListener(this@NoneViewHolder,
            featureItem))
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      0 -> EnhanceViewHolder.NoneViewHolder(
        ItemCardBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        ),
        selectListener
      )
      1 -> EnhanceViewHolder.EditorViewHolder(
        ItemFeatureBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        ),
        selectListener
      )
      else -> throw IllegalStateException("Unknown view type: $viewType")
    }
  }

  /**
   * The cast to EnhanceViewHolder holds because onCreateViewHolder builds only its two subclasses.
   * Each subclass's bind then casts the item to the subtype that matches its view type.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item: EnhanceFeatureItem = getItem(position)
    (holder as EnhanceViewHolder).bind(item)
  }

}
