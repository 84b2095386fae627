/*
 * Runs as a follow-up for either a clothes fragment or a compare container. For a fragment, a true
 * flag slides both feature list views in from the view model's list animation offset. For a
 * container, the flag is passed to the compare view's hint.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import ai.prinolix.photoeditor.custom.compare.CompareContainer
import app.animation.AnimationUtils

class ClothesRunnable : Runnable {
    private val flag: Boolean
    private val target: Any


    constructor(flag: Boolean, fragment: ClothesFragment) {
        this.flag = flag
        target = fragment
    }

    constructor(container: CompareContainer, flag: Boolean) {
        target = container
        this.flag = flag
    }

    override fun run() {
        // The local copy lets the is-checks smart-cast the target.
        val target = target
        if (target is ClothesFragment) {
            if (flag) {
                target.binding?.bgRvFeatures?.also {
                    AnimationUtils.slideInFromOffset(target.viewModel().listAnimation.offset, it)
                }
                target.binding?.featuresRecyclerView?.also {
                    AnimationUtils.slideInFromOffset(target.viewModel().listAnimation.offset, it)
                }
            }
        } else if (target is CompareContainer) {
            target.compareView?.setShowHint(flag)
        }
    }
}
