/*
 * Handles a filter selection by passing EmptyActionProvider to the fragment's processAction,
 * whatever string arrives.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment

internal class FilterSelectedHandler(
    private val fragment: FilterFragment,
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        fragment.processAction(EmptyActionProvider)
    }
}
