/*
 * Keeps each crop tab's two markers in step with selection. The selected tab shows its state
 * indicator and hides its applied indicator. A tab losing selection hides its state indicator, and
 * shows its applied indicator only if the matching flag in the manager's appliedState is set.
 * Selecting a tab also passes the matching EditTool to the action callback. Positions 0, 1 and 2
 * mean crop, rotate and flip, matching CropPagerAdapter's pages; any other position only logs.
 */
package app.crop

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.tabs.TabLayout
import com.velvenia.pictroEdit.R

class TabSelectionListener (
    private val action: (EditTool) -> Unit,
    private val manager: CropTabsManager,
) : TabLayout.OnTabSelectedListener {

    /**
     * Tapping the tab that is already selected does nothing, so the action isn't sent again for
     * the same tool.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        when(tab.position) {
            0 -> {
                Log.d("CropTabsManager", "onTabSelected: crop applied")
                // The action runs before the markers change, and getTabAt(0)!! throws if the bar
                // has no tab at that position.
                action(EditTool.Crop)
                // customView is null until CropTabsManager sets it; the marker updates are then
                // skipped, but the action has still run.
                manager.tabs.getTabAt(0)!!.customView?.run {
                    // Both lookups use ?., so a custom view without these ids is left unchanged.
                    findViewById<AppCompatImageView>(R.id.tabStateIndicator)?.visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.tabAppliedIndicator)?.let {
                        if (it.visibility == View.VISIBLE) it.visibility = View.GONE
                    }
                }
            }
            1 -> {
                Log.d("CropTabsManager", "onTabSelected: rotate applied")
                action(EditTool.Rotate)
                manager.tabs.getTabAt(1)!!.customView?.run {
                    findViewById<AppCompatImageView>(R.id.tabStateIndicator)?.visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.tabAppliedIndicator)?.let {
                        if (it.visibility == View.VISIBLE) it.visibility = View.GONE
                    }
                }
            }
            2 -> {
                Log.d("CropTabsManager", "onTabSelected: flipApplied")
                action(EditTool.Flip)
                manager.tabs.getTabAt(2)!!.customView?.run {
                    findViewById<AppCompatImageView>(R.id.tabStateIndicator)?.visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.tabAppliedIndicator)?.let {
                        if (it.visibility == View.VISIBLE) it.visibility = View.GONE
                    }
                }
            }
            else -> {
                Log.d("CropTabsManager", "onTabSelected: Forbidden block")
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        when(tab.position){
            0 -> {
                Log.d("CropTabsManager", "onTabUnselected: crop applied")
                manager.tabs.getTabAt(tab.position)!!.customView?.run {
                    // INVISIBLE keeps the state indicator's layout space, while the applied
                    // indicator uses GONE and gives its space up.
                    findViewById<AppCompatImageView>(R.id.tabStateIndicator)?.visibility = View.INVISIBLE
                    findViewById<AppCompatImageView>(R.id.tabAppliedIndicator)?.apply {
                        // Leaving the crop tab with cropApplied true makes its applied marker
                        // visible; with the flag false the marker is hidden. Visibility is only
                        // written when it would change.
                        if (manager.appliedState.cropApplied) {
                            if (visibility != View.VISIBLE) visibility = View.VISIBLE
                        } else {
                            if (visibility == View.VISIBLE) visibility = View.GONE
                        }
                    }
                }
            }
            1 -> {
                Log.d("CropTabsManager", "onTabUnselected: rotate applied")
                manager.tabs.getTabAt(tab.position)!!.customView?.run {
                    findViewById<AppCompatImageView>(R.id.tabStateIndicator)?.visibility = View.INVISIBLE
                    findViewById<AppCompatImageView>(R.id.tabAppliedIndicator)?.apply {
                        if (manager.appliedState.rotateApplied) {
                            if (visibility != View.VISIBLE) visibility = View.VISIBLE
                        } else {
                            if (visibility == View.VISIBLE) visibility = View.GONE
                        }
                    }
                }
            }
            2 -> {
                Log.d("CropTabsManager", "onTabUnselected: flipApplied")
                manager.tabs.getTabAt(tab.position)!!.customView?.run {
                    findViewById<AppCompatImageView>(R.id.tabStateIndicator)?.visibility = View.INVISIBLE
                    findViewById<AppCompatImageView>(R.id.tabAppliedIndicator)?.apply {
                        // The flip tab follows the same rule as crop and rotate, using flipApplied
                        // as its flag.
                        if (manager.appliedState.flipApplied) {
                            if (visibility != View.VISIBLE) visibility = View.VISIBLE
                        } else {
                            if (visibility == View.VISIBLE) visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
                Log.d("CropTabsManager", "onTabUnselected: Forbidden block")
            }
        }
    }}
