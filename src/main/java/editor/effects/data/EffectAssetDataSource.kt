/*
 * Loads effect lists from JSON asset files, picks the file from the requested id and decodes it
 * with the injected Json into EffectItemSource elements. A null or empty id reads the default
 * file; any other id is matched against category keywords. A missing or unreadable file is logged
 * and yields an empty list.
 */
package editor.effects.data

import ai.prinolix.photoeditor.domain.models.JsonElement
import android.content.Context
import config.AssetFiles
import java.io.IOException
import effects.EffectItemSource
import provider.DataProvider
import kotlinx.serialization.json.Json

class EffectAssetDataSource(
    private val context: Context,
    json: Json
) : DataProvider<String?, List<EffectItemSource>> {

    private val json: Json = json

    override suspend fun load(id: String?): List<EffectItemSource> {
        // isNullOrEmpty smart-casts id to non-null for the keyword checks below.
        if (id.isNullOrEmpty()) {
            val jsonPath = AssetFiles.defaultFile
            val effects = try {
                // use closes the reader even if reading fails; only IOException is caught, so a
                // parse failure in decodeFromString still reaches the caller.
                context.assets.open(jsonPath).bufferedReader().use { it.readText() }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            // A failed read leaves null, which falls through to emptyList, so callers can't tell a
            // missing file from an empty one.
            return effects?.let { json.decodeFromString(JsonElement.serializer(), it).elements } ?: emptyList()
        }

        // The asset file is chosen by the first category keyword found in the id
        return when {
            // Example: "BackgroundColors" contains "color", which is tested before "background",
            // so it loads the colors file; "Sticker" matches nothing and returns an empty list
            // without opening any asset.
            id.contains("pattern", ignoreCase = true) -> {
                // Each branch repeats the same read, decode and fallback steps and differs only in
                // the AssetFiles path.
                val jsonPath = AssetFiles.patternsFile
                val patterns = try {
                    context.assets.open(jsonPath).bufferedReader().use { it.readText() }
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
                patterns?.let { json.decodeFromString(JsonElement.serializer(), it).elements } ?: emptyList()
            }
            id.contains("color", ignoreCase = true) -> {
                val jsonPath = AssetFiles.colorsFile
                val colors = try {
                    context.assets.open(jsonPath).bufferedReader().use { it.readText() }
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
                colors?.let { json.decodeFromString(JsonElement.serializer(), it).elements } ?: emptyList()
            }
            id.contains("gradient", ignoreCase = true) -> {
                val jsonPath = AssetFiles.gradientsFile
                val gradients = try {
                    context.assets.open(jsonPath).bufferedReader().use { it.readText() }
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
                gradients?.let { json.decodeFromString(JsonElement.serializer(), it).elements } ?: emptyList()
            }
            id.contains("ratio", ignoreCase = true) -> {
                val jsonPath = AssetFiles.ratiosFile
                val ratios = try {
                    context.assets.open(jsonPath).bufferedReader().use { it.readText() }
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
                ratios?.let { json.decodeFromString(JsonElement.serializer(), it).elements } ?: emptyList()
            }
            id.contains("background", ignoreCase = true) -> {
                val jsonPath = AssetFiles.backgroundsFile
                val backgrounds = try {
                    context.assets.open(jsonPath).bufferedReader().use { it.readText() }
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
                backgrounds?.let { json.decodeFromString(JsonElement.serializer(), it).elements } ?: emptyList()
            }
            else -> emptyList()
        }
    }
}
