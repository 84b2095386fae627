package app.render

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.velvenia.pictroEdit.R

/**
 * The adjustments of the adjust screen, in the uniform they set on the shared adjustment shader:
 * a slider value 0..100 is remapped to rangeMin..rangeMax; defaultValue is the slider's rest
 * position. Curve images (negative, positive) go on the node's inputs 1 and 2 when present.
 */
enum class AdjustmentType(
    val uniformName: String,
    val defaultValue: Number,
    val rangeMin: Number,
    val rangeMax: Number,
    @RawRes val rawRes: Int = R.raw.adjustment_frag,
    @DrawableRes val negCurve: Int? = null,
    @DrawableRes val posCurve: Int? = null,
) {
    STRUCUTE("structure", 0, 0f, 1f),
    VIGNETTE("vignette", 0, 0f, 1f),
    VIBRANCE("vibrance", 50, -1f, 1f),
    HUE("hue", 50, -1f, 1f),
    HAZE("haze", 0, 0f, 1f),
    SEPIA("sepia", 0, 0f, 1f),
    WARMTH("warmth", 50, -1f, 1f),
    EXPOSURE("exposure", 50, -1f, 1f),
    TINT("tint", 50, -1f, 1f),
    BRIGHTNESS("brightness", 50, -1f, 1f),
    CONTRAST("contrast", 50, -0.5f, 0.5f),
    HIGHLIGHT("highlight", 50, -1f, 1f),
    SHADOW("shadow", 50, -1f, 1f),
    FADE("fade", 0, 0f, 1f),
    LIGHT("light", 50, -1f, 1f),
    SHARPEN("sharpness", 0, 0f, 4f, R.raw.sharpen_frag),
}
