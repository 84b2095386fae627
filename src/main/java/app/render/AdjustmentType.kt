package app.render

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.velvenia.pictroEdit.R

/**
 * One adjustment of the adjust screen: its shader (a raw GLSL source), the shader's uniform, and
 * how the slider (0 to 100, starting at [defaultValue]) maps onto it ([rangeMin] to [rangeMax]).
 * Two-sided adjustments rest at 50, in the middle of a split slider. [negCurve] and [posCurve] are
 * optional tone-curve images fed to the shader's second and third inputs.
 */
enum class AdjustmentType(
    val uniformName: String,
    @RawRes val rawRes: Int,
    val defaultValue: Int,
    val rangeMin: Float,
    val rangeMax: Float,
    @DrawableRes val negCurve: Int? = null,
    @DrawableRes val posCurve: Int? = null,
) {
    BRIGHTNESS("brightness", R.raw.adjust_brightness_frag, 50, -1f, 1f),
    CONTRAST("contrast", R.raw.adjust_contrast_frag, 50, -1f, 1f),
    EXPOSURE("exposure", R.raw.exposure_frag, 50, -1f, 1f),
    HIGHLIGHT("highlight", R.raw.adjust_highlight_frag, 50, -1f, 1f),
    SHADOW("shadow", R.raw.adjust_shadow_frag, 50, -1f, 1f),
    WARMTH("warmth", R.raw.adjust_warmth_frag, 50, -1f, 1f),
    TINT("tint", R.raw.adjust_tint_frag, 50, -1f, 1f),
    HUE("hue", R.raw.adjust_hue_frag, 50, -1f, 1f),
    VIBRANCE("vibrance", R.raw.vibrance_frag, 50, -1f, 1f),
    LIGHT("light", R.raw.adjust_light_frag, 50, -1f, 1f),
    HAZE("haze", R.raw.adjust_haze_frag, 50, -1f, 1f),
    SEPIA("sepia", R.raw.adjust_sepia_frag, 0, 0f, 1f),
    FADE("fade", R.raw.adjust_fade_frag, 0, 0f, 1f),
    STRUCUTE("structure", R.raw.adjust_structure_frag, 0, 0f, 1f),
    VIGNETTE("vignette", R.raw.adjust_vignette_frag, 0, 0f, 1f),
    SHARPEN("sharpness", R.raw.sharpen_frag, 0, 0f, 4f),
}
