/*
 * Routes slider changes made by the user to one of three screens by kind. 0 goes to the adjust
 * view model's onSlide, 1 to BackdropOnSlideJob, and any other value to SlideUpdateCoroutine. Each
 * job gets the value truncated to Int, for example 7.8 becomes 7. It runs on Dispatchers.Default
 * in the view model's scope, so it is cancelled with the view model rather than with the slider.
 * Changes set by code do nothing.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment
import ai.prinolix.photoeditor.backdrop.BackdropFragment
import ai.prinolix.photoeditor.clothes.ClothesFragment
import androidx.fragment.app.Fragment
import app.backdrop.ui.BackdropOnSlideJob
import app.clothes.SlideUpdateCoroutine
import com.google.android.material.slider.Slider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SliderListener(private val kind: Int, private val fragment: Fragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) = onSliderChanged(slider, value, fromUser)
    private fun onSliderChanged(slider: Slider, value: Float, fromUser: Boolean) {
        // The cast comes before the fromUser check, so a kind that does not match the fragment's
        // type throws ClassCastException even for changes made by code.
        when (kind) {
            0 -> {
                val af = fragment as AdjustFragment
                if (fromUser) {
                    af.viewModel.also { vm ->
                        vm.viewModelScope.launch(Dispatchers.Default) { vm.onSlide(value.toInt()) }
                    }
                }
            }
            1 -> {
                val bf = fragment as BackdropFragment
                if (fromUser) {
                    bf.viewModel.also { vm ->
                        vm.viewModelScope.launch(Dispatchers.Default) { BackdropOnSlideJob(vm, value.toInt()) }
                    }
                }
            }
            else -> {
                // Every kind other than 0 or 1 lands here, negative values included.
                val cf = fragment as ClothesFragment
                if (fromUser) {
                    cf.viewModel.also { vm ->
                        vm.viewModelScope.launch(Dispatchers.Default) { SlideUpdateCoroutine(vm, value.toInt()) }
                    }
                }
            }
        }
    }
}
