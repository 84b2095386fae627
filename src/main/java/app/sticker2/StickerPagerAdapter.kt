/*
 * Supplies the ViewPager2 pages, one per StickerFeatureItem in the given list. Each page is a new
 * StickerFragment2 that receives its item as a parcelable under the "stickers" key.
 */
package app.sticker2

import ai.prinolix.photoeditor.sticker.ui.models.StickerFeatureItem
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class StickerPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val items: List<StickerFeatureItem>
) : FragmentStateAdapter(fragmentManager,lifecycle){
    override fun getItemCount(): Int {
       return items.size
    }

    override fun createFragment(position: Int): Fragment {
        // The position comes from ViewPager2 and ranges from zero to below getItemCount, so it
        // always indexes the list.
        val pair = items[position]
        val fragment = StickerFragment2()
        fragment.arguments = Bundle().apply {
            putParcelable("stickers",pair)
        }
       return  fragment
    }
}
