package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustViewModel
import android.graphics.Bitmap
import app.framework.utils.BitmapScaler
import app.dravevel.commands.ConstructAdjustmentGraphCommand
import commands2.PlaceHolderCommand
import commands2.SetResourceCommand
import graphics.util.toImageSize
import java.io.File
import java.io.IOException
import java.util.UUID

suspend fun AdjustViewModel.initiateCapability(bitmap: Bitmap): Boolean {
    //initiate image
    val mImage = sourceProvider.createImage(bitmap)
    adjustments = mImage.toImageSize().fitWithin(mode)

    //build unique image path to adjustment folder for effect
    val basePath = featureId + File.separator + "adjustment"
    try {
        // File.mkdir creates only the last folder, so the featureId folder must already exist.
        if (!File(basePath).exists()) File(basePath).mkdir()
    } catch (ignore: IOException) {
    }

    // A fresh UUID per call gives a new file each time, e.g.
    // "<featureId>/adjustment/<uuid>.jpg".
    val path = basePath + File.separator + UUID.randomUUID() + ".jpg"
    BitmapScaler.saveToFile(bitmap, path)
    imagePath = path

    //set adjust resources
    PlaceHolderCommand(featureManagerState, mImage).execute()
    // Resources are set before the adjustment graph is built from them.
    SetResourceCommand(featureManagerState, mImage).execute()

    //construct adjustment graph
    ConstructAdjustmentGraphCommand(featureManagerState).execute()

    // The only return is true; failures surface as exceptions.
    return true
}
