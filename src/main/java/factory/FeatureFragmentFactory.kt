package factory

import ai.prinolix.photoeditor.backdrop.feature.backdrop.BackdropFeatureFragment
import androidx.fragment.app.Fragment
import app.backdrop.ui2.BackdropCustomFragment
import app.backdrop5.BackdropShadowFragment
import app.base.fragment.BackdropStrokeFragment
import app.color.BackdropColorFragment
import app.navigation.FragmentFactory

/**
 * Creates the backdrop screen's panels by tag: the backdrop list, the custom image sources, the
 * stroke and shadow tabs, and the colour list (added under its colour tag, which it reads).
 */
class FeatureFragmentFactory : FragmentFactory {
    override fun createFragment(tag: String): Fragment = when (tag) {
        "backdrop" -> BackdropFeatureFragment()
        "custom" -> BackdropCustomFragment()
        "stroke" -> BackdropStrokeFragment()
        "shadow" -> BackdropShadowFragment()
        "shadowColor", "strokeColor" -> BackdropColorFragment()
        else -> throw IllegalArgumentException("No backdrop panel for $tag")
    }
}
