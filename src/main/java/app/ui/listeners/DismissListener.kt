/*
 * Clears the action button's selected state when the album popup closes. Nothing changes when
 * binding is null.
 */
package app.ui.listeners

import ai.prinolix.custom.ui.usergallery.UserGalleryFragment
import android.widget.PopupWindow

class DismissListener(private val fragment: UserGalleryFragment) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        with(fragment) {
            val DEFAULT_INDEX = UserGalleryFragment.DEFAULT_INDEX
            binding?.actionButton?.isSelected = false
        }
    }
}
