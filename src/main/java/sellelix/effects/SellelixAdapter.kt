package sellelix.effects

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ItemCardBinding
import ui.binding.ProBannerBinding
import app.sellelix.model.SellelixItem

/**
 * An adapter for effect lists.
 */
class SellelixAdapter(
    selectListener: (Long) -> Unit
) : ListAdapter<SellelixItem, RecyclerView.ViewHolder>(EffectDiffCallback) {

    /**
     * Each holder gets this listener and reports the clicked item's id through it.
     */
    private val selectListener: (Long) -> Unit = selectListener

    init {
        // Stable ids come from item.id, so ids must be unique within the list. This runs in init
        // because RecyclerView rejects the change once observers are registered.
        setHasStableIds(true)
    }

    /** Returns the stable id of the item at [position]. */
    override fun getItemId(position: Int): Long {
        // Duplicate ids across items would break stable-id animations and view reuse.
        return getItem(position).id
    }

    /**
     * Returns the view type of the item at [position].
     *
     * @param position
     * @return 0 for the none item, 1 for cartoon items
     */
    override fun getItemViewType(position: Int): Int {
        // This has no else branch, so it compiles only while NoneItem and ImageItem cover every
        // SellelixItem. The numbers must match the branches in onCreateViewHolder.
        return when (getItem(position)) {
            is SellelixItem.NoneItem -> 0
            is SellelixItem.ImageItem -> 1
        }
    }
    /**
     * Onbindviewholder
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created here is an EffectViewHolder. Each bind casts the item to the
        // subtype its view type guarantees.
        val item = getItem(position)
        (holder as EffectViewHolder).bind(item)
    }

    /**
     * Oncreateviewholder
     *
     * @param parent
     * @param viewType
     * @return
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 builds the none card and 1 builds the cartoon card, matching
        // getItemViewType.
        return when (viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView attaches the view itself. The
                // parent only supplies layout params.
                val binding = ItemCardBinding.inflate(inflater, parent, false)
                EffectViewHolder.NoneViewHolder(binding, selectListener)
            }
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ProBannerBinding.inflate(inflater, parent, false)
                EffectViewHolder.CartoonViewHolder(binding, selectListener)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * A sealed ViewHolder for the effect viewtypes.
     */
    sealed class EffectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Binds an animation item.
         *
         * @param item  An animation item.
         */
        abstract fun bind(item: SellelixItem)

        /**
         * A viewholder for the none item.
         */
        class NoneViewHolder(
            private val binding: ItemCardBinding,
            val selectListener: (Long) -> Unit
        ) : EffectViewHolder(binding.root) {

            /**
             * Binds an animation item.
             *
             * @param item  An animation item.
             */
            override fun bind(item: SellelixItem) = with(binding) {
                // This throws ClassCastException if anything other than a NoneItem reaches this
                // holder.
                item as SellelixItem.NoneItem
                // Holders are recycled, so both selected flags are set on every bind to clear any
                // stale state.
                cardView.isSelected = item.selected
                titleText.isSelected = item.selected
                // title is a string resource id.
                titleText.text = root.resources.getString(item.title)
                // A new listener replaces the previous one, so a recycled view reports the current
                // item's id.
                root.setOnClickListener(EffectClickListener(this@NoneViewHolder, item))
            }
        }

        /**
         * A viewholder for cartoon items.
         */
        class CartoonViewHolder(
            private val binding: ProBannerBinding,
            private val selectListener: (Long) -> Unit
        ) : EffectViewHolder(binding.root) {

            /**
             * Binds an animation item.
             *
             * @param item  An animation item.
             */
            override fun bind(item: SellelixItem) {
                // This throws ClassCastException if anything other than an ImageItem reaches this
                // holder.
                item as SellelixItem.ImageItem
                binding.imageView.isSelected = item.selected
                // Both branches are set because a recycled view may still show the previous item's
                // icon.
                binding.proIcon.visibility = if (item.premium) View.VISIBLE else View.GONE
                binding.titleText.isSelected = item.selected
                binding.superText.isSelected = item.selected
                binding.titleText.text = binding.root.resources.getString(item.title)
                binding.imageView.setImageResource(item.thumbnail)
                // The lambda captures this item's id at bind time.
                binding.root.setOnClickListener { selectListener(item.id) }
            }

            companion object {
                val viewType = 0
            }
        }
    }
}
