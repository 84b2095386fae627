/*
 * Supplies the three pages of the crop screen: position 0 crop, 1 rotate and 2 flip, matching the
 * three tab positions that CropTabsManager and TabSelectionListener handle.
 */
package app.crop

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import rotate.CropFragment
import rotate.FlipFragment
import rotate.RotateFragment

class CropPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int { return 3 }
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> CropFragment()
        1 -> RotateFragment()
        2 -> FlipFragment()
        else -> Fragment()
    }
}
