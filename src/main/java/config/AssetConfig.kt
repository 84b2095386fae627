package config

/** Bundled asset lists (src/main/assets) of the backdrop tool. */
object AssetConfig {
    /** The backdrop screen's tools (backdrop, custom, stroke, shadow, blur, opacity). */
    const val filterFileName = "backdrop/features.json"
}
