/*
 * Shows a fixed list of before/after comparison cards in a RecyclerView. Texts and images are set
 * in onBindViewHolder. The seek listener and the hint flag are set on the compare view only while
 * a card is attached to the window, and the listener is cleared on detach, so off-screen cards
 * hold no listener. Every card's click goes to the same callback.
 */
package compare.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gesture.ScaleGestureCallback as CompareSeekListener
import app.purchase.binding.CompareBinding as ItemImageCarouselBinding

/**
 * showHints is read only when a card is attached, so changing it affects only cards attached
 * afterwards and leaves visible cards as they are.
 */
class CarouselAdapter(
    private val items: List<CarouselUIItem>,
    var showHints: Boolean,
    private val compareSeekListener: CompareSeekListener,
    private val onClickListener: () -> Unit
) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            ItemImageCarouselBinding.inflate(layoutInflater, parent, false)
        // The click callback is set once in the holder's init, so recycled holders keep it without
        // rebinding.
        return CarouselViewHolder(binding, onClickListener)
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val item = items[position]
        val binding: ItemImageCarouselBinding = holder.binding
        binding.apply {
            val context = binding.root.context
            // The item holds string resource ids that are resolved against the card's context, and
            // an id that is not a valid resource makes getString throw
            // Resources.NotFoundException.
            titleText.text = context.getString(item.title)
            tagText.apply {
                text = context.getString(item.tag)
                setTextColor(item.tagColor)
            }
            descriptionText.text = context.getString(item.description)

            compareContainer.apply {
                recalculateOnResize = false
                compareIconHeightPercent = 50f
                setImages(item.beforeImage, item.afterImage)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: CarouselViewHolder) {
        val binding = holder.binding
        binding.run {
            compareContainer.apply {
                // The left side is the compare view's own property and the right side is the
                // adapter's field, so the qualifier is needed because the two names clash.
                this.compareSeekListener = this@CarouselAdapter.compareSeekListener
                showHint = showHints
            }
        }
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: CarouselViewHolder) {
        val binding = holder.binding
        binding.run {
            compareContainer.compareSeekListener = null
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun getItemCount(): Int = items.size

    class CarouselViewHolder(
        val binding: ItemImageCarouselBinding,
        val onClickListener: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { onClickListener() }
        }
    }
}
