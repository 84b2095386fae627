package app.config

/**
 * Build-time settings.
 */
object AppConfig {
    /** Key of the product-analytics project; the analytics client here is a stand-in. */
    const val amplitudeApiKey = "local"

    /** Where list thumbnails not bundled in the assets are loaded from: the asset file server. */
    const val assetBaseUrl = "http://files.example/thumbs"
}
