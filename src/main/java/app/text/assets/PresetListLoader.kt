/*
 * Serves the text preset categories as a DataProvider: load reads the bundled preset asset and
 * decodes its categories.
 */
package app.text.assets

import ai.prinolix.photoeditor.text.data.model.PresetCategoryModel
import ai.prinolix.photoeditor.text.data.model.PresetJson
import android.content.Context
import app.secrets.Secrets
import kotlinx.serialization.json.Json
import provider.DataProvider

/** The text preset categories of the bundled list ([Secrets.textPresetsJsonPath]); empty when unreadable. */
class PresetListLoader(private val context: Context, private val json: Json) :
    DataProvider<Any?, List<PresetCategoryModel>> {

    /**
     * The data argument is not used; a missing asset yields an empty list, while a decoding error
     * in a readable asset reaches the caller.
     */
    override suspend fun load(data: Any?): List<PresetCategoryModel> =
        context.readAssetText(Secrets.textPresetsJsonPath)
            ?.let { json.decodeFromString(PresetJson.serializer(), it).categories }
            ?: emptyList()
}
