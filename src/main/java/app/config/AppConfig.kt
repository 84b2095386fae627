package app.config

/**
 * Build-time settings.
 */
object AppConfig {
    /** Key of the product-analytics project; the analytics client here is a stand-in. */
    const val amplitudeApiKey = "local"
}
