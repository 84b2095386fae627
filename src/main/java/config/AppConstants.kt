package config

/**
 * Names of files the app ships.
 */
object AppConstants {
    /** The onboarding pages, in the assets. */
    const val onboardingFileName = "onboarding.json"
}
