/*
 * Lets callers invoke the gallery adapter's retry as a plain function.
 */
package app.gallery2

import adapters.GalleryAdapter

class RefreshAction(
    private val adapter: GalleryAdapter
) : Function0<Unit>{

    override fun invoke() {
        adapter.retry()
    }

}
