/*
 * When invoked as a callback, finishes an update through the manager held inside the activity's
 * updateManager.
 */
package app.di

import com.velvenia.pictroEdit.ui.MainActivity

class CompleteUpdateAction(val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        activity.updateManager.updateManager.completeUpdate()
    }
}
