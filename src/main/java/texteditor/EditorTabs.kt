/*
 * Connects the text editor's tab strip to a five-page pager. The init block sets the page adapter,
 * turns off swiping, links the tabs through a mediator and registers the selection listener. With
 * swiping off, pages change only through tab taps or code. When asked, the fonts page is opened
 * without animation after the tabs are linked.
 */
package texteditor

import ai.prinolix.photoeditor.text.ui.editor.EditorTextFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class EditorTabs(
    shouldSelectFontsTab: Boolean,
    holder: EditorTextFragment,
    val tabLayout: TabLayout,
    pager: ViewPager2,
    onPageSelected: (selected: Int) -> Unit,
) {

    /**
     * Page indices that match the order of fragments in EditorTabsAdapter and the tab titles in
     * TabPageConfigurator.
     */
    companion object {
        const val STYLES_PAGE_POSITION = 0
        const val FONTS_PAGE_POSITION = 1
        const val COLORS_PAGE_POSITION = 2
        const val SHADOW_PAGE_POSITION = 3
        const val SETTINGS_PAGE_POSITION = 4
    }

    private val tabSelectionListener = TabSelectionListener(this, onPageSelected)

    init {
        pager.adapter = EditorTabsAdapter(holder)
        pager.isUserInputEnabled = false // disable swiping
        with(tabLayout) {
            tabMode = TabLayout.MODE_SCROLLABLE
            TabLayoutMediator(this, pager, TabPageConfigurator(holder, this@EditorTabs, pager)).attach()
            addOnTabSelectedListener(tabSelectionListener)
        }
        if (shouldSelectFontsTab) pager.setCurrentItem(FONTS_PAGE_POSITION, false)
    }
}
