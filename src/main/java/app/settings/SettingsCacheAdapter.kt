/*
 * Maps string keys to drawable resource ids and to localized titles read through a stored Context.
 * Unknown keys give 0 for icons and an empty string for titles.
 */
package app.settings

import android.content.Context
import com.velvenia.pictroEdit.R

// Wraps the Context used for the clothes options' icon and title lookups (the SDK branches merged
// into this class are left out).
class SettingsCacheAdapter {
    /**
     * Must hold a Context, because titleForKey casts it on every lookup.
     */
    var any: Any? = null

    constructor(context: Context) {
        this.any = context
    }

    /**
     * A null key falls through to the else branch and yields 0.
     */
    fun iconForKey(key: String?): Int {
        return when (key) {
            "ic_prints" -> R.drawable.ic_clothes_prints_selector
            "ic_custom" -> R.drawable.ic_custom_selector
            "ic_adjustments" -> R.drawable.ic_paint_selector
            "ic_details" -> R.drawable.ic_clothes_details_selector
            "ic_opacity" -> R.drawable.ic_opacity_selector
            "ic_saturation" -> R.drawable.ic_clothes_saturation_selector
            "ic_highlights" -> R.drawable.ic_clothes_highlights_selector
            "ic_whites" -> R.drawable.ic_whites_selector
            else -> 0
        }
    }

    /**
     * Title keys are bare names, unlike the ic_-prefixed icon keys, so "details" returns the
     * details string while iconForKey("details") returns 0.
     */
    fun titleForKey(key: String): String {
        when (key) {
            "fix" -> return (any as Context).getString(R.string.fix)
            "texture" -> return (any as Context).getString(R.string.texture)
            "custom" -> return (any as Context).getString(R.string.custom)
            "details" -> return (any as Context).getString(R.string.details)
            "saturation" -> return (any as Context).getString(R.string.saturation)
            "opacity" -> return (any as Context).getString(R.string.opacity)
            "whites" -> return (any as Context).getString(R.string.whites)
            else -> return ""
        }
    }
}
