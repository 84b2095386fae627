/*
 * Records a new source image and prepares a blank ARGB_8888 bitmap for bufferC, sized from the
 * image fitted inside state.size.
 */
package commands

import android.graphics.Bitmap
import app.bitmap.source.ImageSource
import editor.render.ClothesState
import dravevel.base.GlCommand
import graphics.util.toImageSize
import image.geometry.Dimensions

class InitBitmapCommand(
    val state: ClothesState,
    val base: ImageSource.Image
) : GlCommand(state) {
    override suspend fun run() {

        state.sourceImage = base


        // dimensions must be set here because the next lines read it with !!.
        state.dimensions = base.toImageSize().fitWithin(state.size)
        val size = Dimensions(
            state.dimensions!!.width,
            state.dimensions!!.width
        )

        state.inputTextureB = size

        val bitmap = Bitmap.createBitmap(
            size.width,
            size.height,
            Bitmap.Config.ARGB_8888
        )

        // The bitmap starts fully transparent, since createBitmap gives all-zero pixels.
        val bufferC = ImageSource.Image(state.context, bitmap, state.size)

        state.bufferC = bufferC

    }
}
