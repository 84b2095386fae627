/*
 * Routes a click by action code: 0 tells the clothes view model that the gallery source was
 * picked, and any other code cancels the target, cast to DeviceAuthDialog.
 */
package app.clothes.custom

import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import android.view.View
import androidx.fragment.app.Fragment
import com.facebook.login.DeviceAuthDialog

class SourceClickListener(
    private val action: Int,
    private val target: Fragment,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as ClothesCustomFragment).clothesViewModel.onSourceSelected(CustomSourceType.Gallery)
            else -> (target as DeviceAuthDialog).onCancel()
        }
    }
}
