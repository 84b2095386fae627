package asset

import ai.prinolix.photoeditor.domain.models.JsonElement
import android.content.Context
import app.secrets.Secrets
import assetaccess.AssetAccess
import f3.DataProvider
import g3.EffectItemSource
import java.io.IOException
import json.model.JsonCodec
import json.model.ModuleBinding

class AssetTemplateLoader(
    private val context: Context,
    json: ModuleBinding,
) : DataProvider<EffectItemSource, String> {

    private val json: JsonCodec = json

    private val cache = mutableMapOf<String?, List<EffectItemSource>>()

    private val fileNames = mapOf(
        null to Secrets.firstItem,
        "sky" to Secrets.secondItem,
        "tone" to Secrets.thirdItem,
    )

    override suspend fun load(id: String?): List<EffectItemSource> {
        // A null id is cached under "Base", while the file lookup uses the lowercased id itself,
        // where null selects the default entry.
        val key = id ?: "Base"
        return cache.getOrPut(key) {
            // Unknown ids and files that fail to open give an empty list, which is cached too, so
            // the read is never retried.
            fileNames[id?.lowercase()]
                ?.let { fileName ->
                    AssetAccess.prepare(context, false)
                    try {
                        context.assets.open(fileName).bufferedReader().use { it.readText() }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }
                }
                ?.let { json.decode(JsonElement.serializer(), it).items }
                    ?: emptyList()
        }
    }
}
