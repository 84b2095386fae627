package app.editor.command

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.bitmap.source.ImageSource
import app.enhance.render.MaskFilterRenderOp
import dravevel.base.GlCommand

internal class CreateBitmapCommand(
    private val capability: MaskFilterRenderOp,
) : GlCommand(capability) {

    override suspend fun run() {
        capability.maskResource = capability.run {
            // A fully white ARGB_8888 bitmap matching the image size becomes the mask. Null
            // dimensions throw.
            val bitmap = Bitmap.createBitmap(
                dimensions!!.width, dimensions!!.height, Bitmap.Config.ARGB_8888
            ).apply {
                Canvas(this).drawColor(Color.WHITE)
            }

            ImageSource.Image(context, bitmap, deviceMemory = baseImage!!.memoryClass)
        }
    }
}
