/*
 * Submits a feature list to the fragment's adapter and tells the scroll runnable whether the
 * adapter was empty before this submission.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import app.adjust.ScrollRunnable

internal class UpdateAdapterList(
    private val fragment: BackdropFragment
) : (List<*>) -> Unit {

    override fun invoke(featuresList: List<*>) {
        // The item count is read before submitList, so it reflects the old list.
        fragment.adapter.itemCount.also {
            fragment.adapter.submitList(featuresList, ScrollRunnable(fragment, it == 0))
        }
    }

}
