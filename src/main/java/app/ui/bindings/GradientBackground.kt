/*
 * Paints a view with a top-left to bottom-right gradient between two colors from label metadata.
 * For other metadata, or a null background, the existing background stays.
 */
package app.ui.bindings

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.velvenia.pictroEdit.R
import app.feature.effect.FeatureEffect
import app.filter.metadata.LabelMetadata
import app.filter.metadata.PhotoLabelMetadata

object GradientBackground {

    fun setGradientBackground(
        view: View,
        effect: FeatureEffect
    ) {
        val background = when (val metadata = effect.metadata) {
            is LabelMetadata -> metadata.background
            is PhotoLabelMetadata -> metadata.background
            else -> null
        } ?: return
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(
                Color.parseColor(background.startColor),
                Color.parseColor(background.endColor),
            )
        ).apply {
            shape = GradientDrawable.RECTANGLE
            // cornerRadii holds an x,y pair per corner in the order top-left, top-right,
            // bottom-right, bottom-left, which is why phi fills the first and last two slots.
            val phi = view.resources.getDimensionPixelSize(R.dimen.item_start_radius).toFloat()
            // Only the left-hand corners are rounded
            cornerRadii = floatArrayOf(phi, phi, 0f, 0f, 0f, 0f, phi, phi)
        }
        view.background = drawable
    }
}
