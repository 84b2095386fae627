package app.imaging

import com.velvenia.pictroEdit.R

/**
 * The drawable this name refers to (an asset JSON names its icons, e.g. "ic_tone_selector"), or 0
 * when the app has no drawable of that name.
 */
fun String.getThumbnailResId(): Int = try {
    R.drawable::class.java.getField(this).getInt(null)
} catch (e: ReflectiveOperationException) {
    0
}
