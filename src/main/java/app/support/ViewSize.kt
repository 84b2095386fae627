package app.support

import ai.prinolix.photoeditor.dravevel.view.GLView
import image.geometry.Dimensions

/** The GL view's current size in pixels. */
fun GLView.getViewSize(): Dimensions = Dimensions(width, height)
