/*
 * Supplies the five fragments behind the editor tabs to a ViewPager2. Their order matches the
 * EditorTabs position constants.
 */
package texteditor

import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.StylesFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.fonts.FontsFragment
import app.shadow.ShadowFragment
import app.text.ui.TextSettingsFragment
import colorfeature.ColorFragment

/**
 * The pages (a.k.a fragments) corresponding to the tabs.
 */
class EditorTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 5

    /**
     * Any position outside 0 to 4 falls back to an empty Fragment. Because the count is 5, the
     * pager asks only for positions 0 to 4.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> StylesFragment()
        1 -> FontsFragment()
        2 -> ColorFragment()
        3 -> ShadowFragment()
        4 -> TextSettingsFragment()
        else -> Fragment()
    }
}
