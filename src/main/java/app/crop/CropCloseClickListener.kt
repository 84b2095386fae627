package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment
import android.view.View
import app.analytics.AnalyticsEvent

/**
 * The crop screen's close button: reports the close, then leaves, asking first when there are
 * edits (CropActionHandler).
 */
class CropCloseClickListener(private val fragment: UCropFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.analyticsBroadcast.logEvent(AnalyticsEvent.EditingFeature("closed", "Crop"))
        fragment.cropViewModel.onCloseClicked()
    }
}
