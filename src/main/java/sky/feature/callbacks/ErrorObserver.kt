package sky.feature.callbacks

import ai.prinolix.solmevia.ui.features.sky.DaltaDorFragment
import app.framework.utils.Event

/** A failed sky or tone download is reported through the sky screen's error dialog. */
class ErrorObserver(private val fragment: DaltaDorFragment) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        fragment.skyViewModel.errorEvent.postValue(Event(exception))
    }
}
