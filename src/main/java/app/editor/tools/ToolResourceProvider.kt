/*
 * Turns string keys of the sky and adjust tools into localized labels and drawable selector ids,
 * and only getLabel reads through the context.
 */
package app.editor.tools

import android.content.Context
import com.velvenia.pictroEdit.R

/**
 * Labels and icons of the sky and adjust tools, looked up in the resources of [target], a
 * [Context].
 */
class ToolResourceProvider(
    private val target: Any
) {

    constructor(context: Context) : this(context as Any)

    /**
     * The cast runs on every access, so a target that is not a Context only fails once getLabel
     * matches a known key.
     */
    private val context: Context
        get() = target as Context

    fun getLabel(labelKey: String): String = when (labelKey) {
        "opacity" -> context.getString(R.string.opacity)
        "fix" -> context.getString(R.string.fix)
        "sky" -> context.getString(R.string.sky)
        "tone" -> context.getString(R.string.tone)
        "shift" -> context.getString(R.string.shift)
        "horizon" -> context.getString(R.string.horizon)
        "details" -> context.getString(R.string.details)
        else -> ""
    }

    /**
     * Unknown keys give 0, which is never a valid resource id, and "ic_adjustments" maps to the
     * paint selector.
     */
    fun getIconRes(iconKey: String): Int = when (iconKey) {
        "ic_opacity" -> R.drawable.ic_sky_opacity_selector
        "ic_adjustments" -> R.drawable.ic_paint_selector
        "ic_sky" -> R.drawable.ic_sky_selector
        "ic_tone" -> R.drawable.ic_tone_selector
        "ic_shift" -> R.drawable.ic_shift_selector
        "ic_horizon" -> R.drawable.ic_horizon_selector
        "ic_details" -> R.drawable.ic_details_selector
        else -> 0
    }
}
