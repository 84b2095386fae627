package thumbnail

import android.widget.ImageView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.feature.effect.FeatureItem
import app.ui.bindings.AssetItemImageLoader
import kotlinx.coroutines.launch

/** Loads a feature item's thumbnail into its image view, as the asset items do; no item, no load. */
object ThumbnailBindingAdapter {
    @JvmStatic
    fun setFeatureThumbnail(view: ImageView, item: FeatureItem?) {
        item ?: return
        view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch { AssetItemImageLoader(item, view).load() }
    }
}
