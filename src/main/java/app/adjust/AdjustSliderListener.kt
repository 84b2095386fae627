/*
 * Sends slider moves made by the user to the adjust view model's onSlide on a background
 * coroutine; moves set by code are ignored.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import com.google.android.material.slider.Slider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdjustSliderListener(private val fragment: AdjustFragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser) {
            fragment.viewModel.run {
                viewModelScope.launch(Dispatchers.Default) {
                    // toInt truncates toward zero, so 12.9 becomes 12.
                    onSlide(value.toInt())
                }
            }
        }
    }
}
