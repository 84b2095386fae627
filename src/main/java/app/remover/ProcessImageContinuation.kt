/*
 * Prepares object-removal inputs from a painted mask and the original image. run passes a
 * MaskProcessingContinuation, wrapped in a MaskDimsCallback, to a MaskInfoCommand on the view
 * model's render view; the work happens when that continuation is invoked with both bitmaps. It
 * halves the mask, grows each painted pixel by an elliptical neighbourhood and scales it back. It
 * then finds the painted bounding box and, for images over 1536 on a side, picks a square window
 * around it scaled to 1536. The tiled image and mask go to ProcessImageRemoverCoroutine on IO, or
 * a toast reports an empty mask.
 */
package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import android.widget.Toast
import app.shared.SharedHelpers
import editor.commands.MaskInfoCommand
import graphics.util.tileBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preprocess.PreProcessModel
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

internal class ProcessImageContinuation(
    private val fragment: RemoverFragment,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        MaskProcessingContinuation(fragment, scope).also { continuation ->
            MaskInfoCommand(
                fragment.viewModel.renderView,
                MaskDimsCallback(fragment, continuation)
            ).execute()
        }
    }

    class MaskProcessingContinuation(
        private val fragment: RemoverFragment,
        private val scope: CoroutineScope
    ) {
        /**
         * Expects maskedBitmap and originalBitmap to be the same size: the bounding-box scan below
         * indexes the mask's pixels with the original's width and height.
         */
        suspend operator fun invoke(maskedBitmap: Bitmap, originalBitmap: Bitmap){
                fragment.viewModel
                // Shrink the mask to half its size, keeping its aspect ratio
                val maxWidth = maskedBitmap.width / 2
                val maxHeight = maskedBitmap.height / 2
                var scaledMaskedBitmap: Bitmap
                // Both halves are zero only for a mask under 2 pixels in each direction, which is
                // then used unscaled.
                if (maxHeight <= 0 && maxWidth <= 0 || maskedBitmap.width < maxWidth && maskedBitmap.height < maxHeight) {
                    scaledMaskedBitmap = maskedBitmap
                } else {
                    val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()
                    val ratioBitmap = maskedBitmap.width.toFloat() / maskedBitmap.height
                    var finalWidth = maxWidth
                    var finalHeight = maxHeight
                    // Fits the aspect ratio inside the half-size box by shrinking one side: for
                    // 1001x600 the box is 500x300, ratioMax 1.667 and ratioBitmap 1.668, so the
                    // width stays 500 and the height becomes 500 / 1.668, truncated to 299.
                    if (ratioMax > ratioBitmap) {
                        finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()
                    } else {
                        finalHeight = (maxWidth.toFloat() / ratioBitmap).toInt()
                    }
                    scaledMaskedBitmap =
                        Bitmap.createScaledBitmap(maskedBitmap, finalWidth, finalHeight, true)
                }

                //Expand the mask to make it more likely to remove the content of the object.
                val pixels = IntArray(scaledMaskedBitmap.width * scaledMaskedBitmap.height)
                // get pixel array from source
                scaledMaskedBitmap.getPixels(
                    pixels,
                    0,
                    scaledMaskedBitmap.width,
                    0,
                    0,
                    scaledMaskedBitmap.width,
                    scaledMaskedBitmap.height
                )
                val width = scaledMaskedBitmap.width
                val height = scaledMaskedBitmap.height
                // Neighbours are tested against the untouched pixels while marks go into this
                // copy, so a pixel marked in this pass does not spread the mask further.
                val outPixelArray = pixels.copyOf()
                //A simple covering of ellipse was adopted as the morphological structure of the mask
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        if (pixels[y * width + x] != 0) {
                            // mark out pixels if there is a one nearby the position
                            for (dy in -11..9) {
                                if (y + dy < 0 || y + dy >= height) continue
                                var tmp = dy * dy
                                if (dy > 0) tmp /= 9
                                // Only pixels that were zero are overwritten, with -1, which as
                                // ARGB_8888 is opaque white; painted pixels keep their value.
                                for (dx in -9..9) if (x + dx >= 0 && x + dx < width && (dx * dx) + tmp <= 81) if (pixels[(y + dy) * width + x + dx] == 0) outPixelArray[(y + dy) * width + x + dx] =
                                    -1
                            }
                        }
                    }
                }
                scaledMaskedBitmap = Bitmap.createBitmap(
                    outPixelArray,
                    scaledMaskedBitmap.width,
                    scaledMaskedBitmap.height,
                    Bitmap.Config.ARGB_8888
                )

                //Scale the mask map back to the size of the input mask
                scaledMaskedBitmap = Bitmap.createScaledBitmap(
                    scaledMaskedBitmap,
                    maskedBitmap.width,
                    maskedBitmap.height,
                    true
                )

                val pixelsMask = IntArray(maskedBitmap.width * maskedBitmap.height)
                scaledMaskedBitmap.getPixels(
                    pixelsMask,
                    0,
                    maskedBitmap.width,
                    0,
                    0,
                    maskedBitmap.width,
                    maskedBitmap.height
                )

                var index_alpha = 0
                val imageWidth = originalBitmap.width
                val imageHeight = originalBitmap.height
                // Starts inverted, left and top at the image size and right and bottom at 0, so
                // the first painted pixel sets every edge; right and bottom hold inclusive
                // positions.
                val rectMask = Rect(imageWidth, imageHeight, 0, 0)
                for (y in 0 until imageHeight) {
                    for (x in 0 until imageWidth) {
                        // get alpha
                        val pixel = pixelsMask[index_alpha++].shr(24).and(0xff)
                        if (pixel != 0) {
                            pixelsMask[index_alpha - 1] =
                                (pixel.shl(24)) or (pixel shl 8) or (pixel shl 16) or pixel
                            // update rect
                            rectMask.left = min(x, rectMask.left)
                            rectMask.right = max(x, rectMask.right)
                            rectMask.top = min(y, rectMask.top)
                            rectMask.bottom = max(y, rectMask.bottom)
                        }
                    }
                }
                // With no painted pixel the rect stays inverted and its size is negative; because
                // right and bottom are inclusive, a mask one pixel wide or tall also has zero size
                // and gives null.
                val preProcessModel: PreProcessModel? = if (rectMask.width() > 0 && rectMask.height() > 0) {
                    val startTime = System.currentTimeMillis()
                    val pixelsMaskRect =
                        IntArray(rectMask.width() * rectMask.height())
                    // Counts non-zero pixels inside the bounding box of the grown mask; count is
                    // the painted area for the window sizing below, and zero also gives null.
                    scaledMaskedBitmap.getPixels(
                        pixelsMaskRect,
                        0,
                        rectMask.width(),
                        rectMask.left,
                        rectMask.top,
                        rectMask.width(),
                        rectMask.height()
                    )
                    var count = 0
                    for (i in pixelsMaskRect.indices) {
                        if (pixelsMaskRect[i] != 0) {
                            count++
                        }
                    }
                    if (count != 0) {
                        val mScaleRect: Rect
                        val scale: Float
                        val width = originalBitmap.width
                        val height = originalBitmap.height
                        Log.i(
                            "RemovalNewManagerTAG",
                            "preProcessImageMaskCA_: input bitmap width = $width height = $height, rect = $rectMask"
                        )
                        // Images at most 1536 on both sides are processed whole at scale 1; larger
                        // ones get a square crop window centred on the mask.
                        if (width > 1536 || height > 1536) {
                            var minSide: Int
                            var maxSide: Int
                            if (rectMask.width() > rectMask.height()) {
                                minSide = rectMask.height()
                                maxSide = rectMask.width()
                            } else {
                                minSide = rectMask.width()
                                maxSide = rectMask.height()
                            }
                            // ratioMinToMax measures how elongated the box is and imageRatio how
                            // densely it is painted; a thin box (<= 0.2) or a sparse one
                            // (imageRatio <= 0.65, about 42% fill) keeps the factor at 1.
                            val ratioMinToMax = minSide.toDouble() / maxSide.toDouble()
                            val ratioMaskSum =
                                count.toDouble() / (rectMask.width() * rectMask.height())
                            val imageRatio = sqrt(ratioMaskSum)
                            val scaleFactor: Float = if (ratioMinToMax <= 0.2
                                || imageRatio <= 0.65
                            ) {
                                1f
                            } else {
                                val areaFactor = (ratioMinToMax * imageRatio).toFloat()
                                // A box with no edge on the image border uses a factor that grows
                                // with painted area relative to 1536²; a box touching the border
                                // takes the cap 3.6 directly.
                                val widthMaxFactor: Float = if (rectMask.left > 0 && rectMask.top > 0 && rectMask.right < width - 1 && rectMask.bottom < height - 1) {
                                    val ratioType =
                                        5.0 / (ratioMinToMax * ratioMinToMax) * (count.toDouble() / (1536 * 1536))
                                    (areaFactor * min(ratioType, 3.6)).toFloat()
                                } else {
                                    areaFactor * 3.6f
                                }
                                (((0.65 * ratioMinToMax - 0.2 * imageRatio) * widthMaxFactor + imageRatio - ratioMinToMax) / 0.45).toFloat()
                            }
                            // adjust scale factor
                            val maskScaleFactor = max(scaleFactor, 1.0f)
                            // calculate the size of outside rectangle of scale window
                            val outRectWidth = (max(
                                maxSide,
                                1536
                            )).toFloat()
                            // The window side is the larger of the box's longer side and 1536,
                            // times the factor, and scale maps it back to 1536: in the example
                            // 1536 * 1.19 gives 1830 and scale about 0.839.
                            val divide = outRectWidth * maskScaleFactor
                            val windowWidth = divide.toInt()
                            val windowHeight = windowWidth
                            scale = 1536f / windowWidth.toFloat()
                            mScaleRect = Rect()
                            // Centres the window on the box, then clamps it: moved to 0 if it
                            // starts before the left edge, shifted to end at the width if it
                            // overruns; a window wider than the image becomes the whole width.
                            mScaleRect.left = (rectMask.left + rectMask.width() / 2 - windowWidth / 2)
                            if (mScaleRect.left < 0) {
                                mScaleRect.left = 0
                            }
                            mScaleRect.right = mScaleRect.left + windowWidth
                            if (mScaleRect.right > width) {
                                mScaleRect.left = (max(
                                    width - windowWidth,
                                    0
                                ))
                                mScaleRect.right = width
                            }
                            mScaleRect.top = (rectMask.top + rectMask.height() / 2 - windowHeight / 2)
                            if (mScaleRect.top < 0) {
                                mScaleRect.top = 0
                            }
                            mScaleRect.bottom = mScaleRect.top + windowHeight
                            if (mScaleRect.bottom > height) {
                                mScaleRect.top = (max(
                                    height - windowHeight,
                                    0
                                ))
                                mScaleRect.bottom = height
                            }
                        } else {
                            Log.i(
                                "RemovalNewManagerTAG",
                                "preProcessImageMaskCA: no crop and scale"
                            )
                            mScaleRect = Rect(0, 0, width, height)
                            scale = 1.0f
                        }
                        // Adding 0.5 before truncating rounds to the nearest pixel, so a 1830-wide
                        // window at scale 0.839 gives 1536.
                        val scaledImageWidth: Int =
                            (scale * mScaleRect.width() + 0.5f).toInt()
                        val scaledImageHeight: Int =
                            (scale * mScaleRect.height() + 0.5f).toInt()
                        // region of scaled image
                        val mDstRect =
                            Rect(0, 0, scaledImageWidth, scaledImageHeight)
                        Log.i(
                            "RemovalNewManagerTAG",
                            "preProcessImageMaskCA_: mScaleRect = $mScaleRect, mDstRect = $mDstRect"
                        )
                        // scale image
                        val originalModelBitmap = tileBitmap(originalBitmap, mScaleRect, mDstRect, scale)
                        // The mask uses the same source and destination rects as the image, so the
                        // two model inputs stay pixel-aligned.
                        val maskedModelBitmap = tileBitmap(scaledMaskedBitmap, mScaleRect, mDstRect, scale)
                        val timeCost = System.currentTimeMillis() - startTime
                        Log.i(
                            "SPE_TfliteObjectRemoval", "Timecost to preProcessImageMaskCA_ : "
                                    + (if (timeCost < 0) 0L else timeCost) + " ms"
                        )
                        PreProcessModel(originalModelBitmap, maskedModelBitmap, mDstRect, mScaleRect,)
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (preProcessModel != null) {
                    val viewModel = fragment.viewModel
                    // Launched in the view model's coroutine scope rather than the caller's, on
                    // IO; this method returns without waiting for the removal.
                    SharedHelpers.getViewModelCoroutineScope(viewModel).launch(Dispatchers.IO) {
                        ProcessImageRemoverCoroutine(
                            preProcessModel,
                            viewModel,
                            originalBitmap
                        ).run()
                    }
                }
                else{
                    // A Toast must be shown from the main thread, so the empty-mask message
                    // switches to Main.
                    withContext(Dispatchers.Main){
                        Toast.makeText(
                            fragment.requireContext(),
                            "Please select object to remove",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
        }
    }
}
