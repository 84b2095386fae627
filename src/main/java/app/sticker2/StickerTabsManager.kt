/*
 * Gives each tab of an already-populated TabLayout a custom view with a thumbnail and label taken
 * from the sticker item at the same index. Tabs therefore must already exist, and stickers must
 * have at least tabCount entries. The bindings are kept per item so the listener can show or hide
 * the premium badge as tabs change. That happens only for premium items and only when
 * indicatorEnabled is false.
 */
package app.sticker2

import ai.prinolix.photoeditor.sticker.ui.models.StickerFeatureItem
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import app.sticker.TabItemBinding
import app.secrets.Secrets
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout

class StickerTabsManager(
    private val indicatorEnabled: Boolean,
    private val tabLayout: TabLayout,
    private val stickers: List<StickerFeatureItem>
) {
    private val tabListener = object: TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
              val sticker = stickers[it.position]
                // A tab with no stored binding is skipped silently; the log line below runs only
                // when the tab itself is null.
                val tabItemBinding = tabBindings[sticker]
                tabItemBinding?.apply {
                    if (sticker.isPremium && !indicatorEnabled) {
                        premiumBadge.visibility = View.VISIBLE
                    }
                }
            } ?: Log.d("StickerTabsManager", "onTabSelected: tab is null")



        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val sticker = stickers[tab!!.position]
            val tabItemBinding = tabBindings[sticker]
            tabItemBinding?.apply {
                if (sticker.isPremium && !indicatorEnabled) {
                    premiumBadge.visibility = View.GONE
                }
            } ?: Log.d("StickerTabsManager", "unSelectedTab: tab is null")
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Declared after the listener but filled in init, and the listener reads it only inside
     * callbacks, which fire after init has registered it.
     */
    private val tabBindings: MutableMap<StickerFeatureItem, TabItemBinding> =
        LinkedHashMap(tabLayout.tabCount)

    init {
        for (i in 0 until tabLayout.tabCount) {
            val position = i
            val element = stickers[position]
            val binding = TabItemBinding.inflate(LayoutInflater.from(tabLayout.context))

            "${Secrets.remoteBaseUrl}/${element.tag}/${element.thumb}"
                .let {
                    Glide.with(binding.root.context)
                        .load(it).apply(
                            RequestOptions()
                                .override(40, 40)
                        )
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .into(binding.iconView)
                }

            binding.titleText.text = element.label

            tabLayout.let {
                val tab = it.getTabAt(position)
                tab?.run{
                    // Replaces the tab's default content with the inflated layout, so the label
                    // and icon come only from this binding.
                    setCustomView(binding.root)
                }
            }
            tabBindings[element] = binding

        }

        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // The listener is added only after every binding exists, so no callback can find the map
        // partly filled.
        tabLayout.addOnTabSelectedListener(tabListener)
        // The first tab may already be selected before the listener was added. Selecting tab 1 and
        // then tab 0 fires fresh unselect and select callbacks, so the badge state is applied to
        // tab 0. With only one tab, getTabAt(1) is null and that step is skipped.
        tabLayout.getTabAt(1)?.select()
        tabLayout.getTabAt(0)?.select()
    }
}
