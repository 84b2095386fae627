package app.brush

import android.graphics.PorterDuff

/** Colour and blend mode a brush paints the mask with. */
data class BrushConfigs(val color: Int, val mode: PorterDuff.Mode)
