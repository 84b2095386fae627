/*
 * Supplies the fixed list of seven home slider slides. Each slide pairs a drawable, a feature key,
 * a localized title and an optional tint color read from the Context. The input is typed Void? and
 * is ignored, so callers pass null, and a new list is built on every call.
 */
package app.home.features

import android.content.Context
import com.velvenia.pictroEdit.R
import provider.DataProvider
import app.feature.slider.SlideItem

class HomeSliderProvider(private val context: Context) : DataProvider<Void?, List<SlideItem>> {

    /**
     * The slides are returned in the order listed. The five colored slides take their tint from
     * the same color resources as the matching AI features. Text and filter pass null for tint.
     * The filter slide uses the plural filters string, not the filter string used in the edit
     * menu.
     */
    override suspend fun load(data: Void?): List<SlideItem> {
        return listOf(
            SlideItem(
                image = R.drawable.img_sky_home_slider,
                feature = "sky",
                title = context.getString(R.string.sky),
                tint = context.getColor(R.color.tint_sky)
            ),
            SlideItem(
                image = R.drawable.img_clothes_home_slider,
                feature = "clothes",
                title = context.getString(R.string.clothes),
                tint = context.getColor(R.color.tint_clothes)
            ),
            SlideItem(
                image = R.drawable.img_enhance_home_slider,
                feature = "enhance",
                title = context.getString(R.string.enhance),
                tint = context.getColor(R.color.tint_enhance)
            ),
            SlideItem(
                image = R.drawable.img_backdrop_home_slider,
                feature = "backdrop",
                title = context.getString(R.string.backdrop),
                tint = context.getColor(R.color.tint_backdrop)
            ),
            SlideItem(
                image = R.drawable.img_remove_home_slider,
                feature = "remove",
                title = context.getString(R.string.remover),
                tint = context.getColor(R.color.tint_remove)
            ),
            SlideItem(
                image = R.drawable.img_text_home_slider,
                feature = "text",
                title = context.getString(R.string.text),
                tint = null
            ),
            SlideItem(
                image = R.drawable.img_filter_home_slider,
                feature = "filter",
                title = context.getString(R.string.filters),
                tint = null
            )
        )
    }
}
