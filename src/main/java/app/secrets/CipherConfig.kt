package app.secrets

/**
 * This is for one source of truth for the encryption configuration.
 *
 * The values of CipherConfig are read from Remote Config.
 */
data class CipherConfig(
    val algorithm: String,
    val size: Int,
    val transformation: String,
    val iv: String,
    val key: String,
)
