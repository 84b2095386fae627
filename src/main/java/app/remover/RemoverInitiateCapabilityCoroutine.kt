package app.remover

import ai.prinolix.photoeditor.remove.ui.RemoverViewModel
import android.graphics.Bitmap
import app.framework.utils.saveJpeg
import commands2.PlaceHolderCommand
import commands2.SetResourceCommand
import editor.commands.ObjectRemoverConstructGraphCommand
import editor.commands.SetMaskResourceCommand
import graphics.util.toImageSize
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Initiate the needed functionality.
 *
 * @param bitmap [Bitmap] of image on which capability will run.
 */
internal suspend fun RemoverViewModel.initiateCapability(bitmap: Bitmap) {
  // Save bitmap to the storage and update corresponding file path properties.
  val savePath = cacheDirPath + File.separator + "objectRemover"
  try {
    val saveDir = File(savePath)
    // A failure to create the directory is ignored. mkdir creates only the last path level.
    if (!saveDir.exists()) saveDir.mkdir()
  } catch (e: IOException) {
  }
  // A random UUID names each file, so repeated runs don't overwrite earlier saves.
  val path = StringBuilder(savePath).append(File.separator)
    .append(UUID.randomUUID())
    .append(".jpg")
    .toString()
  saveJpeg(bitmap, path)

  // The saved and original paths both start at the same file.
  currentPath = path
  originalPath = path

  // Place base model
  val baseModel = imageFactory.createImage(bitmap)
  PlaceHolderCommand(renderView, baseModel).execute()
  // The image is fitted within maxSize, and the mask below uses these dimensions so the two line
  // up.
  imageDimensions = baseModel.toImageSize().fitWithin(renderView.targetId)

  // Place mask
  val dimensions = imageDimensions
  // The mask starts as a blank ARGB_8888 bitmap.
  val maskBitmap = Bitmap.createBitmap(dimensions!!.width, dimensions.height, Bitmap.Config.ARGB_8888)
  val maskModel = imageFactory.createImage(maskBitmap)
  SetResourceCommand(renderView, baseModel).execute()
  SetMaskResourceCommand(renderView, maskModel, this).execute()

  // The graph is built only after the base and mask resources are set.
  ObjectRemoverConstructGraphCommand(renderView).execute()
}
