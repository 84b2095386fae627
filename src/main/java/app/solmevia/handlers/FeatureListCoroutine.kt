/*
 * Requests the feature list with a null argument and ignores any returned value.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyViewModel

class FeatureListCoroutine(
    private val model: SkyViewModel
) {

    suspend fun run() {
        model.editInteractor.getFeatureList(null)
    }
}
