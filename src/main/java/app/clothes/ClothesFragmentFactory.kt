package app.clothes

import adjustments.AdjustmentsFragment
import androidx.fragment.app.Fragment
import app.clothes.custom.ClothesCustomFragment
import app.navigation.FragmentFactory
import app.ui.hilt.PrintsFragment

/** The clothes screen's sub-lists by option tag: prints, custom image sources, draw/erase. */
class ClothesFragmentFactory : FragmentFactory {
    override fun createFragment(tag: String): Fragment = when (tag) {
        "texture" -> PrintsFragment()
        "custom" -> ClothesCustomFragment()
        else -> AdjustmentsFragment()
    }
}
