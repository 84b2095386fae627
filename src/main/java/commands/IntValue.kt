package commands

import android.opengl.GLES20
import app.dravevel.task.GLTaskBuilder
import app.dravevel.task.RemapRange

/** Value of an int uniform (the markers' "disabled" flag). */
class IntValue(val value: Int) : GLTaskBuilder<Int> {
    override fun withListener(range: RemapRange) = this

    override fun setState(location: Int) {
        GLES20.glUniform1i(location, value)
    }
}

/** Colour and visibility of the print markers: DEFAULT shows them, CUSTOM hides them. */
enum class ClothesMarkerState { DEFAULT, CUSTOM }

/** Which transform the GL view's gestures drive: CROP the print, TRANSLATE the photo. */
enum class MarkerType { CROP, TRANSLATE }
