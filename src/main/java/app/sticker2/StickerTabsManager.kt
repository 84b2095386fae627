package app.sticker2

import ai.prinolix.photoeditor.sticker.ui.models.StickerFeatureItem
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import app.sticker.TabItemBinding
import app.secrets.Secrets
import com.bumptech.glide.b_2
import com.bumptech.glide.i_2
import com.google.android.material.tabs.TabLayout
import th.l_2

class StickerTabsManager(
    private val indicatorEnabled: Boolean,
    private val tabLayout: TabLayout,
    private val stickers: List<StickerFeatureItem>
) {
    private val tabListener = object: TabLayout.d_2{
        override fun a(tab: TabLayout.g_2?) {
            tab?.let {
              // Stickers are indexed by the tab's d, so the stickers list and the tabs must line
              // up position for position.
              val sticker = stickers[it.d]
                val tabItemBinding = tabBindings[sticker]
                tabItemBinding?.apply {
                    // The badge shows only for premium items, and only when the indicator is off.
                    if (sticker.isPremium && !indicatorEnabled) {
                        premiumBadge.visibility = View.VISIBLE
                    }
                }
            } ?: Log.d("StickerTabsManager", "onTabSelected: tab is null")



        }

        override fun b(tab: TabLayout.g_2?) {
            // Unlike a, a null tab here throws instead of logging.
            val sticker = stickers[tab!!.d]
            val tabItemBinding = tabBindings[sticker]
            tabItemBinding?.apply {
                if (sticker.isPremium && !indicatorEnabled) {
                    premiumBadge.visibility = View.GONE
                }
            } ?: Log.d("StickerTabsManager", "unSelectedTab: tab is null")
        }

        override fun c() {}
    }

    /**
     * Keyed by item, so equal items share one entry and the later binding wins.
     */
    private val tabBindings: MutableMap<StickerFeatureItem, TabItemBinding> =
        LinkedHashMap(tabLayout.tabCount)

    init {
        // Walks the tabs already in the layout, so stickers needs at least tabLayout.tabCount
        // entries or this throws.
        for (i in 0 until tabLayout.tabCount) {
            val position = i
            val element = stickers[position]
            val binding = TabItemBinding.inflate(LayoutInflater.from(tabLayout.context))

            "${Secrets.secret70}/${element.tag}/${element.thumb}"
                .let {
                    b_2.f(binding.root.context)
                        .m(it).u(
                            ji.g_2()
                                .g(40, 40)
                        )
                        .d(l_2.a)
                        .j(i_2.HIGH)
                        .y(binding.iconView)
                }

            binding.titleText.text = element.label

            // If no tab comes back for this position, the binding is still stored but shown
            // nowhere.
            tabLayout.let {
                val tab = it.h(position)
                tab?.run{
                    b(binding.root)
                }
            }
            tabBindings[element] = binding

        }

        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.a(tabListener)
        tabLayout.h(1)?.a()
        tabLayout.h(0)?.a()
    }
}
