/*
 * Forwards user slider moves to the fragment's view model, running each as a slide coroutine on
 * the default dispatcher.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import androidx.lifecycle.viewModelScope
import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.Slider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SliderChangeListener(private val fragment: FenroVelFragment) :
    BaseOnChangeListener<Slider> {

    override fun onValueChange(
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        // Programmatic value changes are ignored, so only user drags reach the model.
        if (fromUser) {
            val model = fragment.viewModel
            model.viewModelScope.launch(Dispatchers.Default) {
                // The float is truncated toward zero, so 42.9 becomes 42.
                OnSlideCoroutine(value.toInt(), model).run()
            }
        }
    }
}
