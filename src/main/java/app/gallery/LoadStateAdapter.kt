package app.gallery

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import app.gallery2.RefreshAction

/**
 * Adapter that displays a loading state with a retry button when it
 * is in [LoadState.Error] state and a loading progress bar when it is
 * in [LoadState.Loading] state.
 */
class LoadStateAdapter(private val retryCallback: RefreshAction) : androidx.paging.LoadStateAdapter<LoadingViewHolder>() {

    /**
     * loadState is not used here. Visibility is set only in g.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, loadState: LoadState
    ): LoadingViewHolder = LoadingViewHolder(parent, retryCallback)

    override fun onBindViewHolder(holder: LoadingViewHolder, loadState: LoadState) {
        with(holder) {
            // Both flags are recomputed on every bind, so a state other than o0_2.a_2 or o0_2.b_2
            // hides both views.
            binding.progressBar.isVisible = loadState is LoadState.Loading
            binding.retryButton.isVisible = loadState is LoadState.Error
        }
    }
}
