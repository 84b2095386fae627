package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import app.databinding4.dummyLoading
import app.databinding4.fragmentContainer
import app.databinding4.frameContainer
import app.databinding4.loadingCard
import app.databinding4.sliderToolbar

class SliderValueHandler(private val fragment: FitFragment) : (Float) -> Unit {

    /**
     * The value is ignored when the binding, toolbar or slider is null.
     */
    override fun invoke(p1: Float) {
        val slider = fragment.binding?.sliderToolbar?.valueSlider // Safely access the binding
        slider?.value = p1 // Use safe call to avoid crashes
    }
}
