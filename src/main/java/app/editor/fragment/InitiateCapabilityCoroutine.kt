package app.editor.fragment

import ai.prinolix.photoeditor.feature.editor.EditorViewModel
import android.graphics.Bitmap
import commands2.PlaceHolderCommand

class InitiateCapabilityCoroutine(
    val viewModel: EditorViewModel,
    val bitmap: Bitmap
) {
    /**
     * Shows the image on the GL surface as the placeholder.
     */
    suspend fun run() {
        val inputImage = viewModel.imageFactory.createImage(bitmap)
        PlaceHolderCommand(viewModel.capability, inputImage).execute()
    }
}
