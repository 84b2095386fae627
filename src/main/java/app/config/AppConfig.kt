package app.config

/**
 * Build-time settings.
 */
object AppConfig {
    /** Key of the product-analytics project; the analytics client here is a stand-in. */
    const val amplitudeApiKey = "local"

    /** Shown when a feedback message is too short to send. */
    const val feedbackMessage = "Please write at least 3 characters."
}
