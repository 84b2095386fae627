/*
 * Loads effect item sources from JSON asset files picked by an optional category id, and caches
 * each decoded list. load maps the id to an asset name, reads the whole file, and returns the
 * decoded JsonElement's elements.
 */
package asset

import ai.prinolix.photoeditor.domain.models.JsonElement
import android.content.Context
import app.secrets.Secrets
import provider.DataProvider
import effects.EffectItemSource
import java.io.IOException
import kotlinx.serialization.json.Json

class AssetTemplateLoader(
    private val context: Context,
    json: Json,
) : DataProvider<String?, List<EffectItemSource>> {

    private val json: Json = json

    private val cache = mutableMapOf<String?, List<EffectItemSource>>()

    private val fileNames = mapOf(
        null to Secrets.firstItem,
        "sky" to Secrets.secondItem,
        "tone" to Secrets.thirdItem,
    )

    override suspend fun load(id: String?): List<EffectItemSource> {
        val key = id ?: "Base"
        return cache.getOrPut(key) {
            // The id is lowercased for this lookup only, so "Sky" and "sky" read the same file but
            // get separate cache entries.
            fileNames[id?.lowercase()]
                ?.let { fileName ->
                    try {
                        context.assets.open(fileName).bufferedReader().use { it.readText() }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // getOrPut stores the empty list from a failed read, so that file is not
                        // read again for this key.
                        null
                    }
                }
                ?.let { json.decodeFromString(JsonElement.serializer(), it).elements }
                    ?: emptyList()
        }
    }
}
