/*
 * Asks the home container to open the gallery by posting a new Event to its pick request.
 */
package app.home

import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment
import app.framework.utils.Event

class EditorSelectionSignalAction(val fragment: HomeContainerFragment) : () -> Unit {
    override fun invoke() {
        // postValue lets this run off the main thread.
        fragment.homeContainerViewModel.galleryPickRequest.postValue(Event(Unit))
    }
}
