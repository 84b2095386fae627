/*
 * Builds each editor tab's custom view when TabLayoutMediator creates the tabs. It inflates a text
 * layout, sets a fixed title by position and colours the text by whether that position is the
 * pager's current page. Later colour changes on selection are made by TabSelectionListener, which
 * sets black, not this blue, for a selected tab.
 */
package texteditor

import ai.prinolix.photoeditor.text.ui.editor.EditorTextFragment
import android.graphics.Color
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import app.databinding5.TabTextBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velvenia.pictroEdit.R
import androidx.core.content.ContextCompat

internal class TabPageConfigurator(
    private val holder: EditorTextFragment,
    private val editorTabs: EditorTabs,
    private val pager: ViewPager2
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Inflated with no parent, so the view is attached only once it becomes the tab's custom
        // view.
        val tabView = TabTextBinding.inflate(
            LayoutInflater.from(holder.requireContext()),
            null,
            false
        ).apply {
            // Set the tab view text.
            tabTextView.text = when (position) {
                0 -> "Styles"
                1 -> "Fonts"
                2 -> "Color"
                3 -> "Shadow"
                4 -> "Settings"
                else -> ""
            }

            // Select the tab view text color.
            if (pager.currentItem == position) {
                tabTextView.setTextColor(
                    ContextCompat.getColor(holder.requireContext(), R.color.primary_blue)
                )
            } else {
                tabTextView.setTextColor(Color.WHITE)
            }
        }
        tab.setCustomView(tabView.root)
    }
}
