package app.gallery.support

import ai.prinolix.photoeditor.home.gallery.ui.ExtendedGalleryFragment
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Defines how items should span across the grid layout in the gallery.
 *
 * - Banner items span the full width (3)
 * - All other items, including unknown view types, span 1
 *
 * @param fragment ExtendedGalleryFragment holding the adapter of the grid
 */
class GalleryGridSpanLookup(private val fragment: ExtendedGalleryFragment) :
    GridLayoutManager.SpanSizeLookup() {

  /**
   * Determines the span size for a given position based on its item view type.
   *
   * @param position Position of the item in the adapter
   * @return The number of spans the item should occupy
   */
  override fun getSpanSize(position: Int): Int {
    // Positions count across all adapters joined in concatAdapter.
    val viewType = fragment.concatAdapter.getItemViewType(position)
    // View types matching no CarouselType take one span instead of throwing.
    val type =
        CarouselType.entries.firstOrNull { it.code == viewType }
            ?: return SPAN_SIZE_SINGLE

    return when (type) {
      CarouselType.IMAGE -> {
        SPAN_SIZE_SINGLE
      }

      CarouselType.BANNER -> {
        SPAN_SIZE_FULL
      }

      CarouselType.MRECAD -> {
        SPAN_SIZE_SINGLE
      }
    }
  }

  private companion object {
    /**
     * GridLayoutManager throws if an item's span size is larger than its span count. A banner
     * fills a whole row only with 3 spans.
     */
    const val SPAN_SIZE_FULL = 3
    const val SPAN_SIZE_SINGLE = 1
  }
}
