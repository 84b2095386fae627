/*
 * Builds the home screen list as a slider row followed by two titled feature rows, filled from the
 * "aiFeature" and "editing" keys. Titles come from string resources through the context, and each
 * row's features come from a suspending provider load.
 */
package app.home.listing

import android.content.Context
import app.home.features.FeatureListProvider
import app.home.features.HomeSliderProvider
import home.list.FeatureType
import home.list.HomeListItemFeature
import home.list.HomeListItemSlider
import home.list.ListItem
import com.velvenia.pictroEdit.R
import provider.DataProvider

class HomeListingDataProvider(
    private val context: Context,
    private val featureRepository: FeatureListProvider,
    private val featureFlags: HomeSliderProvider
) : DataProvider<Nothing?, List<ListItem>> {

    /**
     * The query type only admits null, so the query is ignored and the same three rows are always
     * built.
     */
    override suspend fun load(query: Nothing?): List<ListItem> {
        return getHomeListItems()
    }

    /**
     * The three loads run one after another in list order, so an exception from any provider
     * aborts the whole list, and the ids stay fixed at 1 to 3.
     */
    suspend fun getHomeListItems() = listOf(
        // Card Slider
        HomeListItemSlider(
            id = 1,
            itemType = FeatureType.Slider,
            features = featureFlags.load(null)
        ),

        // Ai Editing Features
        HomeListItemFeature(
            id = 2,
            itemType = FeatureType.Feature,
            title = context.getString(R.string.home_list_title_ai),
            features = featureRepository.load("aiFeature")
        ),

        // Manual Editing Features
        HomeListItemFeature(
            id = 3,
            itemType = FeatureType.Feature,
            title = context.getString(R.string.home_list_title_edit),
            features = featureRepository.load("editing")
        )
    )

    companion object
}
