/*
 * Responds to selection changes in the editor tab strip by recolouring the tab text and reporting
 * the selected position. Each handler looks the tab up again by its position in the EditorTabs
 * layout and recolours that tab. Only the select path then calls the page callback, and
 * reselecting does nothing.
 */
package texteditor

import androidx.appcompat.widget.LinearLayoutCompat
import android.graphics.Color
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.velvenia.pictroEdit.R.id as ViewIds

/**
 * Listens to the tabs selection changes.
 */
internal class TabSelectionListener(
    private val editorTabs: EditorTabs,
    private val onTabSelected: (selected: Int) -> Unit
) : TabLayout.OnTabSelectedListener {

    /**
     * Finds the text view inside the tab's custom view and sets it black when selected, white
     * otherwise. A tab without a custom view is left unchanged.
     */
    private fun updateTabTextColor(tab: TabLayout.Tab, selected: Boolean) {
        val v = tab.customView?.findViewById<LinearLayoutCompat>(ViewIds.tabParentView)

        val textView: TextView? = tab.customView?.findViewById(ViewIds.tabTextView)

        if (selected) {
            textView?.setTextColor(Color.BLACK)
        } else {
            textView?.setTextColor(Color.WHITE)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            val position = tab.position
            val tabAtPosition = editorTabs.tabLayout.getTabAt(position)
                ?: return
            updateTabTextColor(tabAtPosition, true)
            onTabSelected.invoke(position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val position = tab.position
        val tabAtPosition = editorTabs.tabLayout.getTabAt(position)
        updateTabTextColor(tabAtPosition!!, false)
    }

    /**
     * Tapping the current tab again neither recolours it nor calls the callback.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
