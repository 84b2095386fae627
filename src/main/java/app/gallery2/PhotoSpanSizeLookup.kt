package app.gallery2

import adapters.GalleryAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.gallery.LoadStateAdapter

/**
 * Spans of the search gallery's grid (photos, then the load-state footer): a photo takes one
 * column, the footer the whole row.
 */
class PhotoSpanSizeLookup(
    private val photoAdapter: GalleryAdapter,
    private val loadStateAdapter: LoadStateAdapter
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (position < photoAdapter.itemCount || loadStateAdapter.itemCount == 0) 1 else SPAN_COUNT

    private companion object {
        const val SPAN_COUNT = 4
    }
}
