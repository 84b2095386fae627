package app.text.assets

import ai.prinolix.photoeditor.text.data.model.FontCategory
import ai.prinolix.photoeditor.text.data.model.FontJson
import android.content.Context
import app.secrets.Secrets
import kotlinx.serialization.json.Json

/** The font categories of the bundled font list ([Secrets.fontsJsonPath]); empty when unreadable. */
class FontListLoader(private val context: Context, private val json: Json) {

    suspend fun loadFontCategories(parameters: Any?): List<FontCategory> =
        context.readAssetText(Secrets.fontsJsonPath)
            ?.let { json.decodeFromString(FontJson.serializer(), it).categories }
            ?: emptyList()
}
