package language2

/**
 * Where the language screen goes next. NOWHERE is the start value; HOME is the user's request to
 * go on, which the view model turns into NAVIGATE_ONBOARDING on a first launch.
 */
enum class Destination {
    NOWHERE,
    HOME,
    NAVIGATE_ONBOARDING,
    NAVIGATE_BILLING_ACTIVITY
}
