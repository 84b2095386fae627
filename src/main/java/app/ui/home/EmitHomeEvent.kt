/*
 * A callable with no arguments that posts a one-shot Unit event to the fragment's
 * galleryOpenEvent.
 */
package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeFragment
import app.framework.utils.Event

class EmitHomeEvent(
    private val fragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        fragment.homeViewModel.galleryOpenEvent.setValue(Event(Unit))
    }
}
