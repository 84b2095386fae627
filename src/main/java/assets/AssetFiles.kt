package assets

/** Bundled asset lists (src/main/assets) of the AI enhance screen. */
object AssetFiles {
    const val enhanceFeatures = "enhance/enhance_features.json"
}
