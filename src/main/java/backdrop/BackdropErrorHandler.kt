/*
 * Wraps each exception in an Event and posts it to the backdrop view model's errorEvent, so it may
 * be called from a background thread.
 */
package backdrop

import ai.prinolix.photoeditor.backdrop.feature.backdrop.BackdropFeatureFragment
import app.framework.utils.Event

class BackdropErrorHandler(private val fragment: BackdropFeatureFragment): Function1<Exception, Unit>{
    override fun invoke(it: Exception) {
        fragment.backdropViewModel.errorEvent.postValue(Event(it))
    }
}
