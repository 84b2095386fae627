package app.assets2

import ai.prinolix.photoeditor.domain.models.JsonElement
import android.content.Context
import f3.DataProvider
import java.io.IOException
import kotlinx.serialization.json.Json

class JsonAssetLoader(
    private val context: Context,
    json: Json
) : DataProvider<Void?, List<JsonElement>> {
    private val json: Json = json

    /**
     * A missing or unreadable asset yields an empty list; malformed JSON still throws from
     * decodeFromString.
     */
    override suspend fun load(input: Void?): List<JsonElement> {
        val content = try {
            // use closes the reader even if readText fails.
            context.assets.open(AssetFileName()).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        return content?.let { json.decodeFromString(JsonElement.serializer(), it).items } ?: emptyList()
    }
}
