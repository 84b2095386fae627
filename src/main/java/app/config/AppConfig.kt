package app.config

/**
 * Build-time settings.
 */
object AppConfig {
    /**
     * Key of the product-analytics project; the Amplitude client (stubs/com/amplitude) records
     * nothing, so no real key is needed.
     */
    const val amplitudeApiKey = "local"

    /** The asset CarouselLoader reads the home carousel's cards from (nothing builds a loader). */
    const val carouselFileName = "carousel.json"

    /** Shown when a feedback message is too short to send. */
    const val feedbackMessage = "Please write at least 3 characters."
    /** Where list thumbnails not bundled in the assets are loaded from: the asset file server. */
    val assetBaseUrl: String get() = app.secrets.Secrets.filesUrl + "/thumbs"
}
