package config

/**
 * Names of files the app ships.
 */
object AppConstants {
    /** The onboarding pages, in the assets. */
    const val onboardingFileName = "onboarding.json"

    /** The premium screen's carousel (before/after pairs), in src/main/assets. */
    const val premiumJsonFileName = "premium.json"

    /** Where the tutorial videos are streamed and cached from: the asset file server's tutorial folder. */
    val tutorialAssetBaseUrl get() = API.SERVER_URL.value + "/tutorial/"
}
