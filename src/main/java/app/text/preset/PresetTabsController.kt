package app.text.preset

import ai.prinolix.photoeditor.text.ui.preset.model.PresetCategory
import android.graphics.Color
import android.view.LayoutInflater
import app.databinding5.PresetNavTabBinding
import com.google.android.material.tabs.TabLayout

class PresetTabsController constructor(
  private val tabLayout: TabLayout,
  private val textStickerTabs: List<PresetCategory>
) {

    // applies text color of tab
    private val tabListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab returns early; its position indexes textStickerTabs, so tab order must
            // match list order.
            val category = textStickerTabs[tab?.position ?: return]
            val view = tabBindings[category]
            view?.tabTitle?.setTextColor(Color.BLACK)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val category = textStickerTabs[tab.position]
            val view = tabBindings[category]
            view?.tabTitle?.setTextColor(Color.WHITE)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    // tab binding instances for updating text color
    private lateinit var tabBindings: Map<PresetCategory, PresetNavTabBinding>

    // Generate tab binding instances and set user views
    init {
        // Tabs must exist before construction and textStickerTabs must hold at least tabCount
        // entries, else indexing throws; equal categories collapse into one map entry.
        tabBindings = (0 until tabLayout.tabCount)
            .map { index ->
                textStickerTabs[index] to
                        PresetNavTabBinding.inflate(LayoutInflater.from(tabLayout.context)).also {
                            it.tabTitle.setText(textStickerTabs[index].presetName)
                            tabLayout.getTabAt(index)?.setCustomView(it.root)
                        }
            }
            .toMap()

        // switch to scrollable tab mode
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE

        // By-default tab Selection is first tab.
        // assign listener and initially select the tab 1
        tabLayout.addOnTabSelectedListener(tabListener)
        // Safe calls skip a step when h returns null; index 1 is handled before index 0.
        tabLayout.getTabAt(1)?.select()

        // update colors of the initial selected tab
        tabLayout.getTabAt(0)?.select()
    }
}
