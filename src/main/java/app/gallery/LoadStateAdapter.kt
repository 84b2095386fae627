package app.gallery

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.flow.o0_2
import app.flow.p0_2
import app.gallery2.RefreshAction

/**
 * Adapter that displays a loading state with a retry button when it
 * is in [o0_2.a_2] state and a loading progress bar when it is
 * in [o0_2.b_2] state.
 */
class LoadStateAdapter(private val retryCallback: RefreshAction) : p0_2<LoadingViewHolder>() {

    /**
     * loadState is not used here. Visibility is set only in g.
     */
    override fun h(
        parent: ViewGroup, loadState: o0_2
    ): LoadingViewHolder = LoadingViewHolder(parent, retryCallback)

    override fun g(holder: LoadingViewHolder, loadState: o0_2) {
        with(holder) {
            // Both flags are recomputed on every bind, so a state other than o0_2.a_2 or o0_2.b_2
            // hides both views.
            binding.progressBar.isVisible = loadState is o0_2.b_2
            binding.retryButton.isVisible = loadState is o0_2.a_2
        }
    }
}
