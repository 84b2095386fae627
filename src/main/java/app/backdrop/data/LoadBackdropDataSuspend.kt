package app.backdrop.data

import ai.prinolix.photoeditor.domain.models.JsonElement
import app.secrets.Secrets
import effects.EffectItemSource
import java.io.IOException

/** Reads backdrop data from the bundled asset file and caches it; returns an empty list if nothing was read. */
@Suppress("BlockingMethodInNonBlockingContext")
suspend fun ConfigLoader.loadBackdropData(): List<EffectItemSource> {
    val payload = Secrets.backdropFileName
    // A read failure is printed and ends in an empty list.
    val jsonString = try {
        context.assets.open(payload).bufferedReader(Charsets.UTF_8).use { it.readText() }
    } catch (exception: IOException) {
        exception.printStackTrace()
        null
    }
    val decodedInput = jsonString?.let {
        dataSource.decodeFromString(JsonElement.serializer(), it).elements
    }

    // The cache is set only after a successful decode, so a failed read leaves any earlier cached
    // value in place.
    if (decodedInput != null) {
        cachedValue = decodedInput
        return decodedInput
    }
    return emptyList()
}
