package app.effects

import ai.prinolix.photoeditor.domain.models.JsonElement
import config.AssetFiles
import java.io.IOException
import model.EffectItemSource

class PrintsAssetLoader(private val repository: PrintsDataRepository) {

    // Reads the prints JSON from the app assets and caches the parsed list in the repository
    fun loadData(): List<EffectItemSource> {
        val context = repository.appContext
        val assetPath = AssetFiles.printsFile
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
        return jsonContent?.let { repository.source.b(JsonElement.serializer(), it).confetti }?.also {
            repository.cachedData = it
        } ?: emptyList()
    }
}
