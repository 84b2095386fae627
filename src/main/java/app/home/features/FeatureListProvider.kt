/*
 * Builds the home screen's feature menus from fixed entries, reading every title, subtitle and
 * tint through the given Context each time load is called. A caller passes one of the two
 * companion keys. The editing key yields two FeatureList groups, six tools in the first and crop
 * alone in the second. The AI key yields one AIFeatureList of six entries. Any other string throws
 * IllegalArgumentException. Nothing is cached, so each call builds new lists and repeats every
 * resource lookup.
 */
package app.home.features

import android.content.Context
import com.velvenia.pictroEdit.R
import features.FeatureGroup
import features.FeatureGroup.AIFeatureList
import features.FeatureGroup.FeatureList
import features.FeatureItem.AIFeature
import features.FeatureItem.Feature
import provider.DataProvider

/**
 * The Context is held for the provider's whole lifetime and must still be able to resolve
 * resources whenever load runs.
 */
class FeatureListProvider(private val context: Context) : DataProvider<String, List<FeatureGroup>> {

    /**
     *  Provide [FeatureGroup] based on provided type [aiFeature, editFeature].
     * */
    override suspend fun load(type: String): List<FeatureGroup> {
        // The match is exact string equality against the companion constants, so a typo or a case
        // difference falls through to the else branch and throws.
        return when (type) {
            editFeature -> {
                // Ids 1 to 6 follow list order and continue with 7 in the crop group, so ids stay
                // unique across both editing groups.
                val featureList = listOf(
                    Feature(
                        id = 1,
                        icon = R.drawable.ic_filter_home,
                        feature = "filter",
                        title = context.getString(R.string.filter)
                    ),
                    Feature(
                        id = 2,
                        icon = R.drawable.ic_fit_home,
                        feature = "fit",
                        title = context.getString(R.string.fit)
                    ),
                    Feature(
                        id = 3,
                        icon = R.drawable.ic_text_home,
                        feature = "text",
                        title = context.getString(R.string.text)
                    ),
                    Feature(
                        id = 4,
                        icon = R.drawable.ic_edit_home,
                        feature = "edit",
                        title = context.getString(R.string.edit)
                    ),
                    Feature(
                        id = 5,
                        icon = R.drawable.ic_fenrovel_home,
                        feature = "fenrovel",
                        title = context.getString(R.string.fenrovel)
                    ),
                    Feature(
                        id = 6,
                        icon = R.drawable.ic_sticker_home,
                        feature = "stickers",
                        title = context.getString(R.string.stickers)
                    )
                )

                // Crop sits in its own list so that it reaches the caller as a second, separate
                // FeatureList.
                val evdaLinList = listOf(
                    Feature(
                        id = 7,
                        icon = R.drawable.ic_crop_home,
                        feature = "crop",
                        title = context.getString(R.string.crop)
                    )
                )

                // The two groups are built with 0 and 1 as their first argument, and the result
                // always holds exactly these two, in this order.
                listOf(FeatureList(0, featureList), FeatureList(1, evdaLinList))
            }

            // List order differs from id order here: remove (id 2) comes first, enhance (id 1)
            // second and sellelix (id 6) third. A caller that sorts by id would therefore change
            // the sequence returned.
            aiFeature -> {
                val aiFeatureList = listOf(
                    AIFeature(
                        id = 2,
                        feature = "remove",
                        title = context.getString(R.string.remover),
                        subtitle = context.getString(R.string.remover_sub_title),
                        icon = R.drawable.ic_remover_home,
                        tint = context.getColor(R.color.tint_remove)
                    ),
                    AIFeature(
                        id = 1,
                        feature = "enhance",
                        title = context.getString(R.string.photo_enhance),
                        subtitle = context.getString(R.string.enhance_subtitle),
                        icon = R.drawable.ic_enhance_home,
                        tint = context.getColor(R.color.tint_enhance)
                    ),
                    AIFeature(
                        id = 6,
                        feature = "sellelix",
                        title = context.getString(R.string.sellelix),
                        subtitle = context.getString(R.string.sellelix_sub_title),
                        icon = R.drawable.ic_home_sellelix,
                        tint = context.getColor(R.color.tint_sellelix)
                    ),
                    AIFeature(
                        id = 3,
                        feature = "sky",
                        title = context.getString(R.string.sky),
                        subtitle = context.getString(R.string.sky_subtitle),
                        icon = R.drawable.ic_sky_home,
                        tint = context.getColor(R.color.tint_sky)
                    ),
                    AIFeature(
                        id = 4,
                        feature = "backdrop",
                        title = context.getString(R.string.backdrop),
                        subtitle = context.getString(R.string.backdrop_sub_title),
                        icon = R.drawable.ic_backdrop_home,
                        tint = context.getColor(R.color.tint_backdrop)
                    ),
                    AIFeature(
                        id = 5,
                        feature = "clothes",
                        title = context.getString(R.string.clothes),
                        subtitle = context.getString(R.string.clothes_sub_title),
                        icon = R.drawable.ic_clothes_home,
                        tint = context.getColor(R.color.tint_clothes)
                    ),
                )
                // Unlike the editing branch, this branch returns a single group, and AIFeatureList
                // takes no leading number.
                listOf(AIFeatureList(aiFeatureList))
            }

            else -> throw IllegalArgumentException("Feature type not found.")
        }
    }

    /**
     * These two strings are the only values load accepts. The editing key's value is "editing",
     * not the constant's own name.
     */
    companion object {
        const val aiFeature = "aiFeature"
        const val editFeature = "editing"
    }
}
