package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import androidx.lifecycle.lifecycleScope
import no.b_2

internal class SliderTouchListener(
    private val fragment: FilterFragment
) : b_2 {

    /**
     * Starts and stops tracking map to methods a and b respectively.
     */
    override fun a(slider: Any?) {
        fragment.lifecycleScope.e {
            sliderStartTrackingCoroutine(fragment)
        }
    }

    override fun b(slider: Any?) {
        fragment.lifecycleScope.e {
            sliderStopTrackingCoroutine(fragment)
        }
    }
}
