package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import androidx.lifecycle.lifecycleScope
import slider.OnSliderChangeListener

/**
 * Forwards slider values changed by the user to the fragment.
 */
class  SliderChangeListener (val a: RemoverFragment) : OnSliderChangeListener {

    override  fun onSliderChange(slider: Any, value: Float, fromUser: Boolean) {
        // Changes made in code are ignored, so setting the slider programmatically does not re-run
        // the layout update.
        if (fromUser) {
            a.lifecycleScope.launchWhenResumed {
                a.updateSliderLayout(value)
            }
        }
    }
}
