package features

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velvenia.pictroEdit.R

/** Names the pages of the home feature pager: the editing tools first, then crop. */
class FeatureTabStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(if (position == 0) R.string.edit else R.string.crop)
    }
}
