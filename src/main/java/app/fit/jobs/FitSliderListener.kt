/*
 * Turns user slider moves into an OnSlideAction run on the view model's IO scope, with the Float
 * value truncated, so 7.9 becomes 7.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import androidx.lifecycle.viewModelScope
import com.google.android.material.slider.Slider
import framework.base.OnSlideAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FitSliderListener(private val fragment: FitFragment) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Programmatic changes are ignored.
        if (fromUser) {
            val vm = fragment.viewModel
            vm.viewModelScope.launch(Dispatchers.IO) { OnSlideAction(vm, value.toInt()).run() }
        }
    }
}
