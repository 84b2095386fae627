package app.support

import ai.prinolix.photoeditor.dravevel.view.GLView
import image.geometry.Dimensions

/** The measured size of the GL view (0 x 0 before layout). */
fun GLView.getViewSize(): Dimensions = Dimensions(measuredWidth, measuredHeight)
