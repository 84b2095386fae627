/*
 * Reads the bundled gradient list asset, decodes its gradients with the given JSON codec and turns
 * each one into a colour list item of the requested category.
 */
package app.text.assets

import ai.prinolix.photoeditor.text.data.model.CustomGradientsJson
import android.content.Context
import app.feature.effect.FeatureItem
import app.secrets.Secrets
import category.ColorCategory
import kotlinx.serialization.json.Json

/** The gradients of the bundled list ([Secrets.textGradientsJsonPath]) as colour list items. */
class GradientListLoader(private val context: Context, private val json: Json) {

    /**
     * An unreadable asset gives null, and orEmpty then leaves an empty list for the map step;
     * malformed JSON is not caught here.
     */
    suspend fun loadGradients(category: ColorCategory): List<FeatureItem> =
        context.readAssetText(Secrets.textGradientsJsonPath)
            ?.let { json.decodeFromString(CustomGradientsJson.serializer(), it).gradients }
            .orEmpty()
            .map { it.toColorItem(category) }
}
