package config

/**
 * Names of files the app ships.
 */
object AppConstants {
    /** The onboarding pages, in the assets. */
    const val onboardingFileName = "onboarding.json"

    /** The premium screen's carousel (before/after pairs), in src/main/assets. */
    const val premiumJsonFileName = "premium.json"
}
