package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorViewModel
import android.graphics.Bitmap
import app.bitmap.size.toImageSize
import commands2.PlaceHolderCommand

class InitiateCapabilityCoroutine(
    val viewModel: EditorViewModel,
    val bitmap: Bitmap
) {
    /**
     * The size is published only after the placeholder command has run on the image.
     */
    suspend fun run() {
        val inputImage = viewModel.imageSourceFactory.createImage(bitmap)
        PlaceHolderCommand(viewModel.capability, inputImage).execute()
        inputImage.toImageSize().publishTo(viewModel.imageSize)
    }
}
