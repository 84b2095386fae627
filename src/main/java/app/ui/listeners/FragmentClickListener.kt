/*
 * Routes a click by kind. Kind 0 closes the gallery's album popup if it is showing, and otherwise
 * hides the keyboard. Any other kind treats the fragment as an EditorFragment and posts
 * ShowPremiumCoroutine on its clickDispatcher within that fragment's lifecycle scope. A fragment
 * of the wrong type makes the cast throw.
 */
package app.ui.listeners

import ai.prinolix.custom.ui.usergallery.UserGalleryFragment
import ai.prinolix.photoeditor.feature.editor.EditorFragment
import android.view.View
import androidx.fragment.app.Fragment
import app.editor.fragment.ShowPremiumCoroutine
import app.framework.utils.hideKeyboard
import app.imaging.getLifecycleScope

class FragmentClickListener(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> with(fragment as UserGalleryFragment) {
                val DEFAULT_INDEX = UserGalleryFragment.DEFAULT_INDEX
                if (popupWindow?.isShowing == true)
                    dismissPopup()
                else hideKeyboard()
            }

            else -> with(fragment as EditorFragment) {
                val companion = EditorFragment.Companion
                clickDispatcher.post(ShowPremiumCoroutine(this, null), getLifecycleScope(this))
            }
        }
    }
}
