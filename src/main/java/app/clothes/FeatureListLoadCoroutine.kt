/*
 * Asks the repository to load the feature list under the "clothes" key.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesViewModel

/**
 * The result is discarded, so this is called only for the work the repository does.
 */
suspend fun featureListLoadCoroutine(model: ClothesViewModel) {
    model.repository.getFeatureList("clothes")
}
