/*
 * Forwards slider moves made by the user to the view model's onSliderValueChanged in a
 * main-dispatcher coroutine on viewModelScope.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.viewModelScope
import com.google.android.material.slider.Slider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SliderChangeListener(private val fragment: SkyFragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Changes made from code have fromUser false and are ignored.
        if (fromUser) {
            val viewModel = fragment.viewModel

            viewModel.viewModelScope
            .launch(Dispatchers.Main) { viewModel.onSliderValueChanged(value.toInt()) }
        }
    }
}
