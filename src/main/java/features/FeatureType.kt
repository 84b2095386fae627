package features

/** The kinds of feature groups; the feature pager's view type is the ordinal. */
enum class FeatureType {
    /** A grid of editing tools (grid_feature_layout). */
    Feature,

    /** A grid of AI features (grid_ai_feature_layout). */
    AIFeature
}
