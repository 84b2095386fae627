/*
 * Supplies a ViewPager2 with one TemplateListFragment per preset category, in list order. Each
 * fragment receives its category as a Parcelable argument under the "template_category" key, so
 * the page count and page contents follow the list given at construction.
 */
package app.text.preset

import ai.prinolix.photoeditor.text.ui.preset.model.PresetCategory
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PresetPagerAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    private val textPresetTabs: List<PresetCategory>,
) : FragmentStateAdapter(manager, lifecycle) {

    override fun getItemCount(): Int {
        return textPresetTabs.size
    }

    override fun createFragment(position: Int): Fragment {
        val category = textPresetTabs[position]
        return TemplateListFragment().apply {
            arguments = Bundle().apply { putParcelable("template_category", category) }
        }
    }
}
