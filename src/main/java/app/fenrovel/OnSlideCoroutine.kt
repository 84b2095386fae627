/*
 * Applies a slider intensity: emits a close event at 0, 100 or an unchanged value, stores the
 * value, then applies it as overlay opacity.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelViewModel
import app.framework.utils.Event
import app.render2.OverlayOpacityCommand

suspend fun onSlide(model: FenroVelViewModel, intensity: Int) {
    // Close event
    val lastIntensity = model.featureRepository.cachedSelection.itemIntensity
    when (intensity) {
        0, 100 -> model.mutableCloseEvent.value = Event(Unit)
        // Compared against the value read before the copy below, so sliding back to the stored
        // intensity also closes.
        lastIntensity -> model.mutableCloseEvent.value = Event(Unit)
        else -> {
            // Do nothing
        }
    }

    // Update selection
    val selection = model.featureRepository.cachedSelection
    model.featureRepository.cachedSelection =
        selection.copy(itemIntensity = intensity)

    // Apply the new intensity
    OverlayOpacityCommand(model.getGlCapability(), intensity).execute()
}
