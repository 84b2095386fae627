package app.sticker.assets

import ai.prinolix.photoeditor.sticker.data.model.StickerEffectList
import ai.prinolix.photoeditor.sticker.data.model.StickerJson
import android.content.Context
import provider.DataProvider
import app.secrets.Secrets
import kotlinx.serialization.json.Json
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * Loads the sticker packs from the sticker json asset file.
 * Returns an empty list if the file can't be read.
 */
class StickerJsonLoader(
    private val context: Context,
    private val json: Json
) : DataProvider<Void?, List<StickerEffectList>> {

    override suspend fun load(input: Void?): List<StickerEffectList> {
        val stickerPacksJsonString = try {
            // Only IOException is caught here. A decode failure below propagates to the caller.
            val inputStream = context.assets.open(Secrets.stickerJson.value)
            val reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), DEFAULT_BUFFER_SIZE)
            // use closes the reader and the asset stream, even if reading throws.
            reader.use { it.readText() }
        } catch (exception: IOException) {
            exception.printStackTrace()
            null
        }

        if (stickerPacksJsonString != null) {
            val stickerPacksJson = json.decodeFromString(StickerJson.serializer(), stickerPacksJsonString)
            // The packs in the file's order; an unreadable file gives an empty list.
            return stickerPacksJson.stickerElements
        }
        return emptyList()
    }
}
