/*
 * Callback that, when invoked, selects on the fragment the feature name fixed at construction.
 */
package app.backdrop.ui

import ai.prinolix.photoeditor.backdrop.BackdropFragment

internal class SelectFeatureAction(
    private val fragment: BackdropFragment,
    private val feature: String
) : () -> Unit {
    override fun invoke() {
        fragment.selectFeature(feature)
    }
}
