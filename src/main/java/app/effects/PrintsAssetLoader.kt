package app.effects

import ai.prinolix.photoeditor.domain.models.JsonElement
import java.io.IOException
import effects.EffectItemSource

class PrintsAssetLoader(private val repository: PrintsDataRepository) {

    // Reads the prints JSON from the app assets and caches the parsed list in the repository
    fun loadData(): List<EffectItemSource> {
        val context = repository.appContext
        val assetPath = "clothes/prints.json"
        // Only a failed asset read is caught here; it becomes null, which produces the empty list
        // below.
        val jsonContent = try {
            context.assets.open(assetPath).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

        // The cache is written only after a successful read and parse; a read failure leaves the
        // earlier cached list untouched.
        return jsonContent?.let { repository.source.decodeFromString(JsonElement.serializer(), it).elements }?.also {
            repository.cachedData = it
        } ?: emptyList()
    }
}
