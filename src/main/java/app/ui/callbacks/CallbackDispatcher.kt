/*
 * Adapts one target object to several callback interfaces, casting target to whatever type each
 * method needs. The fragment-result method branches on kind, and apply branches on kind 3 versus
 * any other value. The remaining two methods ignore kind. A target that does not match the method
 * or kind called fails with a ClassCastException when the callback runs.
 */
package app.ui.callbacks

import ai.prinolix.custom.ui.main.MainFragment
import android.os.Bundle
import androidx.fragment.app.h0_2
import com.applovin.impl.ie_2
import com.applovin.impl.wl_2
import com.ironsource.a8_2
import com.ironsource.e8_2
import com.ironsource.sdk.controller.v_2
import mm.r_2
import app.framework.utils.DimenUtil
import uk.g1_2
import uk.i1_2

/** Dispatches fragment results, SDK callbacks and player events; [kind] selects the target. */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : h0_2,
    bb.d_2, fd.a_2, r_2.a_2, e8_2 {

    override fun a(bundle: Bundle, requestKey: String) {
        when (kind) {
            // Passes the bundle under the key "customImageResult" with the fragment, then hides
            // its keyboard.
            0 -> {
                val mainFragment = target as MainFragment
                androidx.browser.customtabs.b_2.H(bundle, "customImageResult", mainFragment)
                DimenUtil.hideKeyboard(mainFragment)
            }
            else -> {
                // Any kind other than 0 treats target as a function and forwards the request key
                // and bundle unchanged.
                @Suppress("UNCHECKED_CAST")
                val callback = target as (String, Bundle) -> Unit
                callback(requestKey, bundle)
            }
        }
    }

    override fun a(a8: a8_2) {
        v_2.b(target as v_2, a8)
    }

    override fun apply(t: Any?): Any? {
        return when (kind) {
            3 -> ie_2.v(target as ie_2, t as wl_2)
            else -> com.applovin.impl.sdk.ad.b_2.R(target as com.applovin.impl.sdk.ad.b_2, t as wl_2)
        }
    }

    /**
     * Passes the target's g first to onLoadingChanged and then to T.
     */
    override fun invoke(listener: Any?) {
        (target as g1_2).apply {
            val listener1 = listener as i1_2.c_2
            listener1.onLoadingChanged(g)
            listener1.T(g)
        }
    }
}
