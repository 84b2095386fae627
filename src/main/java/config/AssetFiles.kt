package config

/** Bundled asset lists (src/main/assets) of the fit tool. */
object AssetFiles {
    const val defaultFile = "fit/options.json"
    const val backgroundsFile = "fit/backgrounds.json"
    const val ratiosFile = "fit/ratios.json"
    const val colorsFile = "fit/colors.json"
    const val patternsFile = "fit/patterns.json"
    const val gradientsFile = "fit/gradients.json"
}
