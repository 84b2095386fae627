package text.editdialog

import ai.prinolix.photoeditor.text.ui.editdialog.EditDialogFragment
import android.app.Activity
import android.view.View
import com.inmobi.media.gd
import com.inmobi.media.h9_2
import com.inmobi.media.k6_2
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.store.core.api.Store
import oq.b_2
import qp.v_2

// Runs one of several unrelated callbacks, chosen by [kind].
class DispatchRunnable(
    private val target: Any?,
    private val kind: Int,
    private val argument: Any?
) : Runnable {
    /**
     * Target and argument must have the types the chosen kind expects; a mismatch throws
     * ClassCastException here.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as EditDialogFragment
                val text = argument as String
                // An IndexOutOfBoundsException from setSelection is only printed, not rethrown.
                try {
                    // Moves the cursor to the end of the text.
                    fragment.binding?.editText?.setSelection(text.length)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }

            1 -> com.applovin.impl.mediation.g_2.a(
                target as com.applovin.impl.mediation.g_2?,
                argument as Activity?
            )

            2 -> com.applovin.impl.sdk.g_2.a(
                target as com.applovin.impl.sdk.g_2?,
                argument as View?
            )

            3 -> {
                val provider = target as v_2
                val delegate = argument as b_2?
                if (provider.b !== v_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Takes the pending handler and installs the delegate under the lock, then calls
                // the handler outside it.
                val handler = synchronized(provider) {
                    val pending = provider.a
                    provider.a = null
                    provider.b = delegate
                    pending
                }
                handler.b(delegate)
            }

            4 -> gd.a(target as gd?, argument)

            5 -> k6_2.a(target as k6_2?, argument as h9_2?)

            6 -> {
                ShowOperationState.a(
                    target as ShowOperationState?,
                    argument as UnityAds.UnityAdsShowCompletionState?
                )
            }

            else -> Store.a(target as Int?, argument as String?)
        }
    }
}
