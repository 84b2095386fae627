/*
 * Creates and shows the ErrorDialog variants for a generic server error and for a missing
 * connection, all sharing one AdManager and one ad flag. The two "default" methods pass a null
 * retryRes, so their dialogs have only a close button that does nothing beyond closing. The two
 * callback methods keep the default retry label and forward the caller's handlers. Each method
 * sets the owner activity before calling show.
 */
package app.dialog.error

import android.content.Context
import androidx.fragment.app.FragmentActivity
import ads.model.AdManager
import app.config.RemoteConfigManager
import status.StatusProvider
import com.velvenia.pictroEdit.R

class ErrorDialogLauncher(val ads:AdManager,
                          connectionStatus: StatusProvider,
                          remoteConfig: RemoteConfigManager,
                          private val context: Context
){

    /**
     * Evaluated once, when the launcher is built, so later status or config changes are not seen.
     * For example, status false and showAdInDialogs true gives true; a true status gives false.
     */
    val showAds = (!connectionStatus.status) && remoteConfig.showAdInDialogs

    fun showDefaultError(activity:FragmentActivity){
        val dialog = ErrorDialog(
            activity,
            ads,
            showAds,
            onNegativeClick = {},
            retryRes = null
        )

        dialog.ownerActivity = activity
        dialog.show()
    }

    fun showNoConnectionError(activity:FragmentActivity){
        val dialog = ErrorDialog(
            activity,
            ads,
            showAds,
            titleRes = R.string.no_connection_title,
            messageRes = R.string.no_connection_msg,
            onNegativeClick = {},
            retryRes = null
        )

        dialog.ownerActivity = activity
        dialog.show()
    }

    fun showError(activity:FragmentActivity,
                  onNegativeClick: () -> Unit,
                  onPositiveClick: (() -> Unit)?
    ){
        val dialog = ErrorDialog(
            activity,
            ads,
            showAds,
            onNegativeClick = onNegativeClick,
            onRetryClick = onPositiveClick
        )

        dialog.ownerActivity = activity
        dialog.show()
    }


    fun showNoConnection(activity:FragmentActivity,
                         onNegativeClick: () -> Unit,
                         onPositiveClick: (() -> Unit)?
    ){
        val dialog = ErrorDialog(
            activity,
            ads,
            showAds,
            titleRes = R.string.no_connection_title,
            messageRes = R.string.no_connection_msg,
            onNegativeClick = onNegativeClick,
            onRetryClick = onPositiveClick
        )

        dialog.ownerActivity = activity
        dialog.show()
    }
}
