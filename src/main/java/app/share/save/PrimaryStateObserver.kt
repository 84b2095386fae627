/*
 * Maps each ShareState onto the secondItem row of the fragment's binding. The spinner shows while
 * loading. Success and failure both hide the spinner and reveal the container.
 */
package app.share.save

import ai.prinolix.photoeditor.feature.save.ShareFragment
import android.util.Log
import android.view.View

/**
 * 主要视图的状态监听器，加载/成功/失败
 */
class PrimaryStateObserver(
    private val fragment: ShareFragment
) : (ShareState) -> Unit {

    override fun invoke(state: ShareState) {
        when (state) {
            is ShareState.Loading -> {
                Log.d("ShareFragment", "setObservers: loading")
                // Loading leaves the container as it is. If binding or a nested view is null, the
                // safe calls skip the change.
                fragment.binding?.secondItem?.progressBar?.visibility = View.VISIBLE
            }
            is ShareState.Success -> {
                Log.d("ShareFragment", "setObservers: success ${state.contentUri}")
                // GONE takes the spinner out of the layout, unlike the INVISIBLE used for
                // firstItem.
                fragment.binding?.secondItem?.progressBar?.visibility = View.GONE
                fragment.binding?.secondItem?.container?.visibility = View.VISIBLE
            }
            is ShareState.Failure -> {
                Log.d("ShareFragment", "setObservers: failure")
                // Failure ends with the same visibility as Success, and only the log line differs.
                fragment.binding?.secondItem?.progressBar?.visibility = View.GONE
                fragment.binding?.secondItem?.container?.visibility = View.VISIBLE
            }
        }
    }
}
