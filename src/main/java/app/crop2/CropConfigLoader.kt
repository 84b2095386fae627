/*
 * Loads crop effect entries from a JSON asset bundled with the app, using the injected kotlinx
 * Json instance to decode it. The asset's whole text is read as UTF-8, decoded as a CropJson, and
 * its elements become the result; null elements also give an empty list.
 */
package app.crop2

import ai.prinolix.photoeditor.ucrop.data.model.CropEffectList
import ai.prinolix.photoeditor.ucrop.data.model.CropJson
import android.content.Context
import provider.DataProvider
import app.secrets.Secrets
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.serialization.json.Json
import java.io.IOException
import javax.inject.Inject

class CropConfigLoader @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val repository: Json,
) : DataProvider<Void?, List<CropEffectList>> {
    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun load(input: Void?): List<CropEffectList> {
        // An unreadable asset yields an empty list instead of an error
        val jsonString = try {
            val file = Secrets.assetPath27
            // use closes the reader even when readText throws.
            context.assets.open(file).bufferedReader(Charsets.UTF_8).use {
                it.readText()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

        return if (jsonString != null) {
            // Only IOException is caught above, so a decoding failure here reaches the caller of
            // load.
            val assetJson: CropJson =
                repository.decodeFromString(CropJson.serializer(), jsonString)
            assetJson.elements ?: emptyList()
        } else {
            emptyList()
        }
    }

}
