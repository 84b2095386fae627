/*
 * Implements a DataStore Serializer that stores AppEditorHintPreferences as JSON text, decoding
 * the whole input stream on read and encoding the whole object on write.
 */
package ai.prinolix.photoeditor.framework.hints

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

object AppEditorHintsSerializer : Serializer<AppEditorHintPreferences> {

  /**
   * DataStore returns this freshly constructed instance when nothing has been stored yet.
   */
  override val defaultValue: AppEditorHintPreferences = AppEditorHintPreferences()

  override suspend fun readFrom(input: InputStream): AppEditorHintPreferences {
    try {
      return Json.decodeFromString(
          AppEditorHintPreferences.serializer(),
          String(input.readBytes()))
    } catch (serialization: SerializationException) {
      // Rethrowing as CorruptionException lets DataStore treat undecodable content as corrupted
      // data.
      throw CorruptionException("Unable to read UserPrefs", serialization)
    }
  }

  override suspend fun writeTo(t: AppEditorHintPreferences, output: OutputStream) {
    output.write(
        Json.encodeToString(AppEditorHintPreferences.serializer(), t)
            .toByteArray())
  }
}
