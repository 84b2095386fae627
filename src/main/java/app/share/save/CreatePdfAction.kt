/*
 * Meant to run in a coroutine; observers of upsellEventData see a Loading event first, then one
 * Success or one Failure.
 */
package app.share.save

import ai.prinolix.photoeditor.feature.save.ShareViewModel
import app.framework.utils.Event

/**
 * Creates the PDF and posts loading, success or failure events.
 */
class CreatePdfAction(
    private val model : ShareViewModel
) {
  suspend fun run() {
    model.upsellEventData.postValue(Event(ShareState.Loading))
    try {
      // The save result goes straight into ShareState.Success, so it is the content Uri that
      // observers later read.
      val saveInfo = model.editingSession.saveImageAsPdf(null)
      model.upsellEventData.postValue(Event(ShareState.Success(saveInfo)))
    } catch (e: Exception) {
      // Any Exception ends in Failure; the stack trace is printed and nothing is rethrown to the
      // caller.
      e.printStackTrace()
      model.upsellEventData.postValue(Event(ShareState.Failure()))
    }
  }

}
