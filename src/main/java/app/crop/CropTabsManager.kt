/*
 * Builds the crop screen's tab bar in its constructor. It sets the three-page adapter on the
 * pager, registers the page and tab listeners, and links tabs to pages with TabLayoutMediator. It
 * then gives each tab a custom icon-and-label view. The tab listener gets this manager so it can
 * reach the tabs and read appliedState when choosing which markers to show. Creating the object is
 * enough to wire up the whole bar.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velvenia.pictroEdit.R
import ucrop.binding.TabBinding
import state.CropState

class CropTabsManager(
    holder: UCropFragment,
    pager: ViewPager2,
    val tabs: TabLayout,
    launcher: CropModelLauncher,
) {
    /**
     * All three flags start false; TabSelectionListener reads them when a tab loses selection to
     * decide whether that tab's applied marker shows.
     */
    var appliedState = CropState(cropApplied = false, rotateApplied = false, flipApplied = false)

    init {
        val pageListener = CropTabPageListener()
        val tabSelectionListener = TabSelectionListener(launcher, this)
        pager.adapter = CropPagerAdapter(holder)

        pager.registerOnPageChangeCallback(pageListener)
        tabs.addOnTabSelectedListener(tabSelectionListener)

        // attach creates one tab per adapter page, three here, so the loop below sees a tabCount
        // of 3 and inflates a custom view for each position.
        TabLayoutMediator(tabs, pager, ExtractorHandler(0)).attach()

        for (index in 0 until tabs.tabCount) {
            when (index) {
                0 ->
                    tabs.getTabAt(index)?.setCustomView(
                        TabBinding.inflate(
                            LayoutInflater.from(tabs.context),
                            null,
                            false
                        ).apply {
                            tabIcon.background = tabs.context.getDrawable(R.drawable.crop_selector)
                            tabText.text = tabs.context.getString(R.string.crop_label)
                        }.root
                    )
                1 ->
                    tabs.getTabAt(index)?.setCustomView(
                        TabBinding.inflate(
                            LayoutInflater.from(tabs.context),
                            null,
                            false
                        ).apply {
                            tabIcon.background = tabs.context.getDrawable(R.drawable.rotate_selector)
                            tabText.text = tabs.context.getString(R.string.rotate_label)
                        }.root
                    )
                2 ->
                    tabs.getTabAt(index)?.setCustomView(
                        TabBinding.inflate(
                            LayoutInflater.from(tabs.context),
                            null,
                            false
                        ).apply {
                            tabIcon.background = tabs.context.getDrawable(R.drawable.flip_selector)
                            tabText.text = tabs.context.getString(R.string.flip_label)
                        }.root
                    )
            }
        }
        // If tab 0 is already selected, selecting it alone would only reach the empty
        // onTabReselected. Selecting tab 1 first makes tab 0 pass through onTabSelected again, now
        // that its custom view exists. As a result, the listener's action receives Rotate and then
        // Crop.
        tabs.getTabAt(1)?.select()
        tabs.getTabAt(0)?.select()
    }

    companion object
}
