/*
 * Hands each PagingData to the gallery adapter, bound to the fragment's view lifecycle so
 * submission stops when that view is destroyed; reading viewLifecycleOwner throws while no view
 * exists.
 */
package app.gallery2

import adapters.GalleryAdapter
import ai.prinolix.custom.data.models.PhotoBO
import ai.prinolix.custom.ui.gallery.GalleryFragment
import androidx.paging.PagingData

class PagingDataCollector(
    private val adapter: GalleryAdapter,
    private val fragment: GalleryFragment,
) : Function1<PagingData<PhotoBO>, Unit> {

    override fun invoke(pagingData: PagingData<PhotoBO>) {
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        adapter.submitData(lifecycle, pagingData)
    }
}
