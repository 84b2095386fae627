package app.framework.utils

import android.content.Context
import com.velvenia.pictroEdit.R
import uf.ProgressDrawable
import vd.FontLoader

/**
 * Started before returning, so every caller receives a placeholder that is already animating.
 */
fun create(context: Context): ProgressDrawable {

    val drawable = ProgressDrawable(context)
    val color = FontLoader.ColorResolver.getColor(context.resources, R.color.primary_blue, null)

    // Single-color ring, 5px stroke and 30px center radius, written straight to the ring state
    val ring = drawable.ring
    ring.colors = intArrayOf(color)
    ring.colorIndex = 0
    ring.currentColor = color
    drawable.invalidateSelf()
    ring.strokeWidth = 5f
    // Stroke width is set on both the ring state and its paint so the two agree at 5px.
    ring.paint.strokeWidth = 5f
    drawable.invalidateSelf()
    ring.centerRadius = 30f
    drawable.invalidateSelf()

    drawable.start()
    return drawable
}
