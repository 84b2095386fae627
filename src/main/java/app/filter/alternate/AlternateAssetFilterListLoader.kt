/*
 * Loads the effect list from the clothes/options.json asset, decodes it as a JsonElement and keeps
 * only the enabled elements; the request argument is not used.
 */
package app.filter.alternate

import ai.prinolix.photoeditor.domain.models.JsonElement
import android.content.Context
import effects.EffectItemSource
import java.io.IOException
import kotlinx.serialization.json.Json
import provider.DataProvider

class AlternateAssetFilterListLoader(
    private val context: Context,
    json: Json,
) : DataProvider<Void?, List<EffectItemSource>> {

    private val json: Json = json

    override suspend fun load(request: Void?): List<EffectItemSource> {
        val fileName = "clothes/options.json"
        val jsonString = try {
            context.assets.open(fileName).bufferedReader(charset = Charsets.UTF_8).use { it.readText() }
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }

        // A read failure is printed and yields an empty list, but a malformed file is not caught,
        // so the decoding exception propagates to the caller.
        return jsonString?.let { json.decodeFromString(JsonElement.serializer(), it).elements.filter { it.enabled } } ?: emptyList()
    }
}
