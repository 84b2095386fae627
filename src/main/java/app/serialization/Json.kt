package app.serialization

import kotlinx.serialization.json.Json

/**
 * The JSON settings shared by the app's decoders: unknown keys are skipped.
 */
fun createJson(): Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}
