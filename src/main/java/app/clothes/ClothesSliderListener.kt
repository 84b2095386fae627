/*
 * Forwards slider drags to the view model by running SlideUpdateCoroutine with the new value on
 * Dispatchers.Default in the view model's scope.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import androidx.lifecycle.viewModelScope
import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.Slider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClothesSliderListener(
    private val fragment: ClothesFragment
) : BaseOnChangeListener<Slider> {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Values set from code report fromUser as false and are ignored.
        if (fromUser) {
            fragment.viewModel.apply {
                viewModelScope.launch(Dispatchers.Default) {
                    // The float is truncated, so 4.9 becomes 4.
                    SlideUpdateCoroutine(this@apply, value.toInt())()
                }
            }
        }
    }
}
