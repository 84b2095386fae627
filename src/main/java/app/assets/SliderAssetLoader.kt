/*
 * Loads effect entries from a JSON asset file and returns them as EffectItemSource items, with
 * kind choosing the file. Kind 0 reads the slider file and keeps only SliderEffectElementList
 * entries; any other kind reads the list file and returns all its elements. An asset that cannot
 * be read yields an empty list rather than an exception.
 */
package app.assets

import effects.EffectItemSource
import ai.prinolix.photoeditor.domain.models.JsonElement
import ai.prinolix.photoeditor.domain.models.SliderEffectElementList
import effects.createEffectJson
import android.content.Context
import app.secrets.Secrets
import provider.DataProvider
import kotlinx.serialization.json.Json
import java.io.BufferedReader
import java.io.IOException

class SliderAssetLoader(
    private val context: Context,
    json: Json,
    private val kind: Int,
) : DataProvider<Void?, List<EffectItemSource>> {
    // The entries name their classes by "type" (see createEffectJson).
    private val json: Json = Json(json) { serializersModule = createEffectJson().serializersModule }

    override suspend fun load(params: Void?): List<EffectItemSource> =
        when (kind) {
            // Only the slider effect elements
            0 -> {
                fun getSliderItems() = context.readAssetFile(Secrets.sliderItemsFileName)?.let { data ->
                    json.decodeFromString(JsonElement.serializer(), data).elements
                }?.filterIsInstance<SliderEffectElementList>() ?: emptyList()

                getSliderItems()
            }

            else -> {
                fun getListItems() = context.readAssetFile(Secrets.listItemsFileName)?.let { data ->
                    json.decodeFromString(JsonElement.serializer(), data).elements
                } ?: emptyList()

                getListItems()
            }
        }

    /**
     * Only IOException is caught and mapped to null, which load turns into an empty list; decoding
     * errors in load are thrown to the caller.
     */
    private fun Context.readAssetFile(path: String): String? = try {
        assets.open(path).bufferedReader().use(BufferedReader::readText)
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}
