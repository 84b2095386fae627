/*
 * Slides an option list in from an offset. kind 0 means an AdjustFragment and any other value a
 * BackdropFragment, and the cast throws if the fragment is of another type. shouldScroll is fixed
 * at construction.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import ai.prinolix.photoeditor.backdrop.BackdropFragment
import androidx.fragment.app.Fragment
import app.animation.AnimationUtils

class ScrollRunnable(private val kind: Int, private val fragment: Fragment, private val shouldScroll: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val af = fragment as AdjustFragment
                // Slides in only when asked and while the list view still exists, from the height
                // of the option list.
                if (shouldScroll) {
                    // Here span is used as a dimension resource id and converted to pixels, so an
                    // invalid id makes getDimensionPixelSize throw.
                    af.binding?.subFeaturesList?.let { list ->
                        AnimationUtils.slideInFromOffset(list.resources.getDimensionPixelSize(af.viewModel.optionListConfig.span), list)
                    }
                }
            }
            else -> {
                val bf = fragment as BackdropFragment
                // The backdrop branch checks the same conditions but passes listConfig.offset as
                // given, with no resource lookup.
                if (shouldScroll) {
                    bf.binding?.subFeaturesList?.let { list ->
                        AnimationUtils.slideInFromOffset(bf.viewModel.listConfig.offset, list)
                    }
                }
            }
        }
    }
}
