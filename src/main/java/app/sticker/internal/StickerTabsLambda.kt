/*
 * Builds the sticker tabs from a pair holding the pro status and the feature items. It sets a
 * pager adapter over the items, links the tab layout to the pager, and passes both values with the
 * tab layout to StickerTabsManager.
 */
package app.sticker.internal

import ai.prinolix.photoeditor.sticker.StickerFragment
import ai.prinolix.photoeditor.sticker.ui.models.StickerFeatureItem
import app.sticker2.StickerPagerAdapter
import app.sticker2.StickerTabsManager
import com.google.android.material.tabs.TabLayoutMediator

internal class StickerTabsLambda(private val fragment: StickerFragment) :
    (Pair<Boolean?, List<StickerFeatureItem>?>?) -> Unit {
    override fun invoke(data: Pair<Boolean?, List<StickerFeatureItem>?>?) {
        val (isProUser, tabItemList) = data ?: return
        // Nothing is built unless the pair and both of its values are non-null.
        if (isProUser == null || tabItemList == null) return
        fragment.binding?.apply {
            val adapter = StickerPagerAdapter(
                fragmentManager = fragment.childFragmentManager,
                lifecycle = fragment.lifecycle,
                items = tabItemList
            )
            viewPager.adapter = adapter
            // attach fills the tab layout from the adapter right away, so the tabs already exist
            // when StickerTabsManager is built below. Every tab gets the text "items".
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = "items"
            }.attach()
            StickerTabsManager(isProUser, tabLayout, tabItemList)
        }
    }
}
