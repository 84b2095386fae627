package config

/**
 * Folders of the asset file server that the sky list downloads its images from: a sky image is at
 * SKY_FEATURE/<list tag>/<asset>, a tone lookup image at TONE_FEATURE/<list tag>/<asset>.
 */
object FeatureConst {
    const val SKY_FEATURE = "sky"
    const val TONE_FEATURE = "tone"
}
