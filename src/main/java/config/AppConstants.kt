package config

/**
 * Names of the app's bundled asset files.
 */
object AppConstants {
    /** The premium screen's carousel (before/after pairs), in src/main/assets. */
    const val premiumJsonFileName = "premium.json"
}
