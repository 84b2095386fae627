/*
 * Answers a menu click by calling showCategoryAd with a ToolbarSetupAction, and always reports the
 * click as handled.
 */
package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import android.view.MenuItem

class FitMenuItemListener(private val fragment: FitFragment) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.showCategoryAd(ToolbarSetupAction(fragment))
        return true
    }
}
