/*
 * Loads effect items from a bundled JSON asset, decoding the root element and returning its
 * elements list.
 */
package app.assets2

import effects.EffectItemSource
import ai.prinolix.photoeditor.domain.models.JsonElement
import effects.createEffectJson
import android.content.Context
import provider.DataProvider
import java.io.IOException
import kotlinx.serialization.json.Json

class JsonAssetLoader(
    private val context: Context,
    json: Json
) : DataProvider<Void?, List<EffectItemSource>> {
    /**
     * Keeps the caller's Json settings but swaps in the effect serializers module.
     */
    private val json: Json = Json(json) { serializersModule = createEffectJson().serializersModule }

    override suspend fun load(input: Void?): List<EffectItemSource> {
        val content = try {
            context.assets.open(AssetFileName()).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        // An unreadable asset becomes an empty list; a malformed file still throws from decoding.
        return content?.let { json.decodeFromString(JsonElement.serializer(), it).elements } ?: emptyList()
    }
}
