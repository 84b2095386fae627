package app.home.features

import android.content.Context
import com.velvenia.pictroEdit.R
import provider.DataProvider
import app.feature.slider.SlideItem

/**
 * Provides fixed slider content. It takes no input, so callers pass null for the Void? parameter.
 */
class HomeSliderProvider(private val context: Context) : DataProvider<SlideItem, Void?> {

    /**
     * The argument is ignored, and the result is always the same seven slides in this order.
     */
    override suspend fun provide(data: Void?): List<SlideItem> {
        // Slide names match the feature tags in FeatureListProvider. The five AI slides reuse that
        // feature's tint, while text and filter pass a null color.
        return listOf(
            SlideItem(
                drawableRes = R.drawable.img_sky_home_slider,
                name = "sky",
                title = context.getString(R.string.sky),
                color = context.getColor(R.color.tint_sky)
            ),
            SlideItem(
                drawableRes = R.drawable.img_clothes_home_slider,
                name = "clothes",
                title = context.getString(R.string.clothes),
                color = context.getColor(R.color.tint_clothes)
            ),
            SlideItem(
                drawableRes = R.drawable.img_enhance_home_slider,
                name = "enhance",
                title = context.getString(R.string.enhance),
                color = context.getColor(R.color.tint_enhance)
            ),
            SlideItem(
                drawableRes = R.drawable.img_backdrop_home_slider,
                name = "backdrop",
                title = context.getString(R.string.backdrop),
                color = context.getColor(R.color.tint_backdrop)
            ),
            SlideItem(
                drawableRes = R.drawable.img_remove_home_slider,
                name = "remove",
                title = context.getString(R.string.remover),
                color = context.getColor(R.color.tint_remove)
            ),
            SlideItem(
                drawableRes = R.drawable.img_text_home_slider,
                name = "text",
                title = context.getString(R.string.text),
                color = null
            ),
            SlideItem(
                drawableRes = R.drawable.img_filter_home_slider,
                name = "filter",
                title = context.getString(R.string.filters),
                color = null
            )
        )
    }
}
