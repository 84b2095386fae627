/*
 * One click listener shared by several screens: the action code picks what a click does and what
 * type target is cast to. Codes 0 to 3 retry the gallery adapter, choose gallery as the backdrop
 * source, choose Unsplash as the clothes source, or handle a back press on the crop screen.
 */
package app.gallery2

import adapters.GalleryAdapter
import ai.prinolix.custom.ui.gallery.GalleryFragment
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import ai.prinolix.photoeditor.ucrop.UCropFragment
import android.util.Log
import android.view.View
import app.analytics.AnalyticsEvent
import app.backdrop.ui2.BackdropCustomFragment
import app.clothes.custom.ClothesCustomFragment
import app.crop.SetupBottomActionsLambda
import app.imaging.getLifecycleScope

class ClickHandler(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = target
        // A target whose type doesn't match its action throws ClassCastException on click; any
        // action other than 0 to 3 does nothing (an ad SDK's dialog branch was dropped).
        when (action) {
            0 -> run {
                val galleryAdapter = target as GalleryAdapter
                GalleryFragment.initialIndex
                galleryAdapter.retry()
            }
            1 -> run {
                val backdropCustomFragment = target as BackdropCustomFragment
                backdropCustomFragment.viewModel.onSourceTypeSelected(CustomSourceType.Gallery)
            }
            2 -> run {
                val clothesCustomFragment = target as ClothesCustomFragment
                clothesCustomFragment.viewModel.onSourceTypeSelected(CustomSourceType.Unsplash)
            }
            3 -> run {
                val ucropFragment = target as UCropFragment
                // The crop back press first records a "closed" analytics event for the Crop
                // feature, then rebuilds the bottom actions.
                ucropFragment.analyticsBroadcast.send(
                    AnalyticsEvent.EditingFeature(
                        "closed",
                        "Crop"
                    )
                )
                Log.d("UCropFragment", "setupBottomActions: backPress")
                // The scope comes from the crop fragment itself and is handed to
                // messageEvent.execute with a SetupBottomActionsLambda bound to that fragment.
                val scope = getLifecycleScope(ucropFragment)
                ucropFragment.messageEvent.execute(SetupBottomActionsLambda(ucropFragment, null), scope)
            }
        }
    }
}
