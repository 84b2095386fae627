package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import com.google.android.material.slider.Slider
import helpers.SharedHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdjustSliderListener(private val fragment: AdjustFragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Changes made by code are ignored; only user drags start work.
        if (fromUser) {
            fragment.viewModel.run {
                SharedHelpers.viewModelScope(this).launch(Dispatchers.Default) {
                    // The float is truncated, so 42.9 becomes 42.
                    OnSlideCoroutine(this@run, value.toInt())
                }
            }
        }
    }
}
