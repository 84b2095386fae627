package carouselhelpers

import ai.prinolix.photoeditor.home.helpers.carousel.UICarouselItem
import android.widget.ImageView
import app.secrets.Secrets
import com.bumptech.glide.Glide

/**
 * Image helpers shared by the carousel's item bindings.
 */
object SharedHelpers {
    /** Loads the card's icon from the asset server (the same base as the card's media). */
    fun loadCarouselImage(view: ImageView, item: UICarouselItem?) {
        item ?: return
        Glide.with(view.context).load(Secrets.secret48 + "/" + item.icon).into(view)
    }
}
