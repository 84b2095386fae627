package app.filter.alternate

import ai.prinolix.photoeditor.domain.models.JsonElement
import android.content.Context
import config.AssetConfig
import effects.EffectItemSource
import java.io.IOException
import json.model.DefaultJsonCodec
import json.model.JsonCodec
import provider.DataProvider

internal class AlternateAssetFilterListLoader(
    private val context: Context,
    json: DefaultJsonCodec,
) : DataProvider<Void, List<EffectItemSource>> {

    private val json: JsonCodec = json

    override suspend fun loadEnabledFilters(request: Void?): List<EffectItemSource> {
        // Reads the alternate asset; otherwise identical to the primary loader, including the
        // empty-list fallback.
        val fileName = AssetConfig.alternateFilterFileName
        val jsonString = try {
            context.assets.open(fileName).bufferedReader(charset = Charsets.UTF_8).use { it.readText() }
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }

        // A null items list gives an empty result; disabled entries are filtered out before
        // returning.
        return jsonString?.let { json.decodeFromString(JsonElement.serializer(), it).items?.filter { it.enabled } } ?: emptyList()
    }
}
