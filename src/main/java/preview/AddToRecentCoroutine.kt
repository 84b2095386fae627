/*
 * Runs on the IO dispatcher and does one of two things with the chosen photo. A premium photo
 * without a subscription posts the source name so the premium flow can open. Any other photo is
 * stored as recent, and the preview is asked to close.
 */
package preview

import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.data.models.PhotoBO
import ai.prinolix.custom.ui.preview.PreviewViewModel
import app.framework.utils.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import recent.PhotoItem

class AddToRecentCoroutine(
  private val photo: PhotoBO,
  private val configs: CustomConfig,
  private val model: PreviewViewModel
) {

  suspend operator fun invoke() = withContext(Dispatchers.IO) {

    // Build the recent item for the selected photo
    val padePhoto = PhotoItem(
      id = photo.id,
      type = configs.source.name,
      featureId = configs.featureId,
      imageUrl = photo.thumb,
      fullSize = photo.image,
      isPremium = photo.isPremium
    )

    // Checked before addRecent, so a locked photo is not stored as recent by this call.
    if (!model.purchasePreferences.isSubscribed() && photo.isPremium) {
      // Photo is premium, purchase first
      model.originEventMutable.postValue(Event(configs.source.name))
      return@withContext
    }
    model.configRepository.addRecent(padePhoto)
    // postValue is used because this runs off the main thread.
    model.closeEventMutable.postValue(Event(Unit))
  }

}
