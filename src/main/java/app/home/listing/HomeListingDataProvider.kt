package app.home.listing

import android.content.Context
import app.home.features.FeatureListProvider
import app.home.features.HomeSliderProvider
import home.list.FeatureType
import home.list.HomeListItemFeature
import home.list.HomeListItemSlider
import home.list.ListItem
import app.imaging.listOf
import com.velvenia.pictroEdit.R
import f3.DataProvider

class HomeListingDataProvider(
    private val context: Context,
    private val featureRepository: FeatureListProvider,
    private val featureFlags: HomeSliderProvider
) : DataProvider<List<ListItem>, Nothing?> {

    /**
     * Nothing? admits only null, so the query carries no information and is ignored.
     */
    override suspend fun load(query: Nothing?): List<ListItem> {
        return getHomeListItems()
    }

    /**
     * Three sections with fixed ids 1 to 3. The suspending loads run one after another, left to
     * right. An exception from any of them leaves this call without producing a list.
     */
    suspend fun getHomeListItems() = listOf(
        // Card Slider
        HomeListItemSlider(
            id = 1,
            type = FeatureType.Slider,
            items = featureFlags.load()
        ),

        // Ai Editing Features
        HomeListItemFeature(
            id = 2,
            type = FeatureType.Feature,
            title = context.getString(R.string.home_list_title_ai),
            items = featureRepository.getFeatures("aiFeature")
        ),

        // Manual Editing Features
        HomeListItemFeature(
            id = 3,
            type = FeatureType.Feature,
            title = context.getString(R.string.home_list_title_edit),
            items = featureRepository.getFeatures("editing")
        )
    )

    companion object
}
