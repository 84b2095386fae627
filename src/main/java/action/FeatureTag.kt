package action

/** Badge on an editor feature: "new", or the premium feature's "try" icon. */
enum class FeatureTag { New, Try }
