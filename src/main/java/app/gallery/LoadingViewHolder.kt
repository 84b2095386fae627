package app.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvenia.pictroEdit.R
import app.binding.gallery.LoadingRetryBinding

/**
 * Class used to represent a loading state as ViewHolder in RecyclerView.
 *
 * @property binding The ViewDataBinding of the loading state item layout.
 */
class LoadingViewHolder(
    parent: ViewGroup,
    retry: () -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_loading_state, parent, false)
) {

    /**
     * Binds to the view inflated in the constructor, so that layout must match
     * LoadingRetryBinding.
     */
    val binding: LoadingRetryBinding = LoadingRetryBinding.bind(itemView)

    init {
        // Kind 0 makes GalleryClickListener treat retry as the callback run on each tap.
        binding.retryButton
            .setOnClickListener(GalleryClickListener(retry, 0))
    }
}
