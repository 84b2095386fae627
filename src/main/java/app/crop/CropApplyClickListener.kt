package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The crop screen's apply button: crops the image and saves it to the session
 * (setupBottomActions).
 */
class CropApplyClickListener(private val fragment: UCropFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.lifecycleScope.launch { setupBottomActions(fragment) }
    }
}
