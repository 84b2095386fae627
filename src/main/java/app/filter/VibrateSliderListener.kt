/*
 * Reacts to slider value changes by launching a slide coroutine in the view model's scope with the
 * value as an integer.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.material.slider.Slider

internal class VibrateSliderListener constructor(
    private val fragment: FilterFragment
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Logged for every change, including programmatic ones.
        Log.d("FilterFragment", "performing vibrate")
        // Only user-driven changes trigger work.
        if (fromUser) {
            val viewModel = fragment.viewModel
            // The view model scope outlives the fragment's view, so the job continues through view
            // recreation.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // toInt truncates toward zero, so 2.9 becomes 2.
                OnSlideCoroutine(value.toInt(), viewModel).run()
            }
        }
    }
}
