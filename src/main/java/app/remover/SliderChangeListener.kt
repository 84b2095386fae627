package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.slider.Slider

/**
 * Forwards slider values changed by the user to the fragment.
 */
class  SliderChangeListener (val a: RemoverFragment) : Slider.OnChangeListener {

    override  fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Changes made in code are ignored, so setting the slider programmatically does not re-run
        // the layout update.
        if (fromUser) {
            a.lifecycleScope.launchWhenResumed {
                a.updateSliderLayout(value)
            }
        }
    }
}
