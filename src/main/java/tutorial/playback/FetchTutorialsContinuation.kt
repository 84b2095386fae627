/*
 * Turns repository tutorial entities into UI models. Loading and mapping run on the IO dispatcher,
 * and the list is then published to mutableTutorials. Fixed tables pick a description string from
 * each entity's id and a drawable from its icon name, and the media URL is the asset path added to
 * a base URL.
 */
package tutorial.playback

import ai.prinolix.tutorial.model.TutorialUiModel
import ai.prinolix.tutorial.ui.TutorialSource
import ai.prinolix.tutorial.ui.TutorialViewModel
import com.velvenia.pictroEdit.R
import config.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the tutorials for [tutorialSource] on the IO dispatcher and publishes them as UI models.
 */
suspend fun TutorialViewModel.fetchTutorials(tutorialSource: TutorialSource) {
    val result = withContext(Dispatchers.IO) {
        // The two tables are separate, so an entity can get a description without an icon or the
        // reverse. For example, id "sky_fix" with icon "ic_sky" gets R.string.tutorial_sky_fix and
        // R.drawable.ic_sky, while an unlisted id such as "sky_new" gets description 0.
        repository.loadElements(tutorialSource).map { tutorialEntity ->
            val description = when (tutorialEntity.id) {
                "sky_fix" -> R.string.tutorial_sky_fix
                "backdrop_shadow" -> R.string.tutorial_backdrop_shadow
                "backdrop_stroke" -> R.string.tutorial_backdrop_stroke
                "clothes_textures" -> R.string.tutorial_clothes_textures
                "sky_tone" -> R.string.tutorial_sky_tone
                "clothes_whites" -> R.string.tutorial_clothes_whites
                "clothes_opacity" -> R.string.tutorial_clothes_opacity
                "sky_asset" -> R.string.tutorial_sky_asset
                "sky_shift" -> R.string.tutorial_sky_shift
                "backdrop_fix" -> R.string.tutorial_backdrop_fix
                "backdrop_blur" -> R.string.tutorial_backdrop_blur
                "backdrop_opacity" -> R.string.tutorial_backdrop_opacity
                "sky_horizon" -> R.string.tutorial_sky_horizon
                "clothes_saturation" -> R.string.tutorial_clothes_saturation
                "sky_detail" -> R.string.tutorial_sky_detail
                "clothes_fix" -> R.string.tutorial_clothes_fix
                "sky_opacity" -> R.string.tutorial_sky_opacity
                "backdrop_asset" -> R.string.tutorial_backdrop_asset
                "clothes_detail" -> R.string.tutorial_clothes_detail
                else -> 0
            }
            // A missing or unknown icon name maps to 0
            val icon = when (tutorialEntity.icon) {
                "ic_fix" -> R.drawable.ic_fix
                "ic_sky" -> R.drawable.ic_sky
                "ic_shift" -> R.drawable.ic_shift
                "ic_detail_sky" -> R.drawable.ic_detail_sky
                "ic_opacity_backdrop" -> R.drawable.ic_opacity_backdrop
                "ic_saturation" -> R.drawable.ic_saturation
                "ic_opacity_sky" -> R.drawable.ic_opacity_sky
                "ic_backdrop" -> R.drawable.ic_backdrop
                "ic_opacity_clothes" -> R.drawable.ic_opacity_clothes
                "ic_textures" -> R.drawable.ic_textures
                "ic_horizon" -> R.drawable.ic_horizon
                "ic_blur" -> R.drawable.ic_blur
                "ic_tone" -> R.drawable.ic_tone
                "ic_detail_clothes" -> R.drawable.ic_detail_clothes
                "ic_shadow" -> R.drawable.ic_shadow
                "ic_stroke" -> R.drawable.ic_stroke
                "ic_whites" -> R.drawable.ic_whites
                else -> 0
            }
            // No separator is inserted between the base URL and the asset, so the base must end
            // with one or the asset must begin with one, or the two parts run together.
            TutorialUiModel(
                id = tutorialEntity.id,
                title = tutorialEntity.title,
                description = description,
                icon = icon,
                mediaUrl = AppConstants.tutorialAssetBaseUrl + tutorialEntity.asset
            )
        }
    }
    // This runs after withContext returns, so the value is set on the caller's dispatcher, not on
    // IO. If loadElements throws, the exception propagates and the previous list stays in place.
    mutableTutorials.value = result
}
