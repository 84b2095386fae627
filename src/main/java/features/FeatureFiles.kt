package features

/** Bundled asset lists (src/main/assets) of the cartoon styles screen. */
object FeatureFiles {
    const val sellelix = "sellelix/sellelix_features.json"
}
