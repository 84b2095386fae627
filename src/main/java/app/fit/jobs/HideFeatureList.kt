/*
 * Sets the feature list container to GONE, as the finish step after the scale tab's shrink
 * animation. It does nothing without a binding.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import app.databinding4.dummyLoading
import app.databinding4.fragmentContainer
import app.databinding4.frameContainer
import app.databinding4.loadingCard
import app.databinding4.sliderToolbar
import android.view.View

/** Hide the feature list container. */
internal class HideFeatureList(private val fragment: FitFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding?.fragmentContainer?.visibility = View.GONE
    }
}
