/*
 * Mirrors the paging source's refresh state onto the gallery view, where 0 is View.VISIBLE and 8
 * is View.GONE. Loading shows the spinner and result text and hides the offline layout, Error
 * reverses all three, and NotLoading only hides the spinner.
 */
package app.gallery2

import ai.prinolix.custom.ui.gallery.GalleryFragment
import android.util.Log
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class LoadStateObserver(
    private val fragment: GalleryFragment,
) : Function1<CombinedLoadStates, Unit> {

    override fun invoke(loadState: CombinedLoadStates) {
        // Only source.refresh is read, so append and prepend states never touch the view; a null
        // binding skips each update.
        when(val source = loadState.source.refresh) {
            is LoadState.Loading -> run {
                fragment.binding?.progressBar?.visibility = 0
                fragment.binding?.noInternetLayout?.visibility = 8
                fragment.binding?.resultText?.visibility = 0
                Log.d("pagingLog", "addLoadStateListener: source.refresh = Loading")
            }
            is LoadState.NotLoading -> run {
                fragment.binding?.progressBar?.visibility = 8
                Log.d("pagingLog", "addLoadStateListener: source.refresh = NotLoading")
            }
            is LoadState.Error -> run {
                fragment.binding?.progressBar?.visibility = 8
                fragment.binding?.noInternetLayout?.visibility = 0
                fragment.binding?.resultText?.visibility = 8
                Log.d("pagingLog", "addLoadStateListener: source.refresh = Error")
            }
            else -> {}
        }
    }
}
