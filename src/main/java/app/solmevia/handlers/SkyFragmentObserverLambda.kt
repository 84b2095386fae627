/*
 * Each call hands the debouncer a slider haptic-feedback block, scoped to the fragment's
 * lifecycle; a null binding or slider skips the feedback.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment
import androidx.lifecycle.lifecycleScope

class SkyFragmentObserverLambda(
    private val fragment: SkyFragment
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.debouncer.launchDebounced({
            fragment.binding?.valueSlider?.valueSlider?.performHapticFeedback(3, 2)
        }, fragment.lifecycleScope)
    }
}
