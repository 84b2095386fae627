/*
 * Submits a features list to the fragment's adapter; the commit callback schedules the delayed
 * reveal.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment

class UpdateAdapterHandler(
    private val fragment: FenroVelFragment,
) : (List<*>) -> Unit {

    override fun invoke(featuresList: List<*>) {
        fragment.adapter.submitList(featuresList, LayoutRunnable(fragment, 0))
    }
}
