package app.assets2

import ai.prinolix.photoeditor.domain.models.EffectItemSource
import ai.prinolix.photoeditor.domain.models.JsonElement
import ai.prinolix.photoeditor.domain.models.effectsModule
import android.content.Context
import f3.DataProvider
import java.io.IOException
import kotlinx.serialization.json.Json

class JsonAssetLoader(
    private val context: Context,
    json: Json
) : DataProvider<Void?, List<EffectItemSource>> {
    private val json: Json = Json(json) { serializersModule = effectsModule }

    /**
     * A missing or unreadable asset yields an empty list; malformed JSON still throws from
     * decodeFromString.
     */
    override suspend fun load(input: Void?): List<EffectItemSource> {
        val content = try {
            // use closes the reader even if readText fails.
            context.assets.open(AssetFileName()).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        return content?.let { json.decodeFromString(JsonElement.serializer(), it).elements } ?: emptyList()
    }
}
