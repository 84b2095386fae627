package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment

/** A [Subscriber] which updates [FilterLoadingDialogBinding.valueSlider] with given value. */
class IntensitySliderUpdater(private val fragment: FilterFragment) : Subscriber<Int> {
    override fun invoke(progress: Int) {
        // Does nothing if the binding, dialog or slider is null; the slider takes a Float.
        fragment.binding?.loadingDialog?.valueSlider?.value = progress.toFloat()
    }
}
