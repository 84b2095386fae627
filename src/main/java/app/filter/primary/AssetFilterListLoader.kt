/*
 * Loads the effect list from the asset named by AssetConfig.filterFileName, decodes it as a
 * JsonElement and keeps only the enabled elements; the data argument is not used.
 */
package app.filter.primary

import ai.prinolix.photoeditor.domain.models.JsonElement
import android.content.Context
import config.AssetConfig
import effects.EffectItemSource
import java.io.IOException
import kotlinx.serialization.json.Json
import provider.DataProvider

class AssetFilterListLoader(
    private val context: Context,
    json: Json,
) : DataProvider<Void?, List<EffectItemSource>> {

    private val json: Json = json

    override suspend fun load(data: Void?): List<EffectItemSource> {
        val fileName = AssetConfig.filterFileName
        // An IOException, such as a missing asset, is printed and turned into null, which the
        // return maps to an empty list.
        val jsonString = try {
            context.assets.open(fileName).bufferedReader(charset = Charsets.UTF_8).use { it.readText() }
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }

        // Decoding errors are not caught here and reach the caller.
        return jsonString?.let { json.decodeFromString(JsonElement.serializer(), it).elements.filter { it.enabled } } ?: emptyList()
    }
}
