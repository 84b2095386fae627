package tutorial.playback

import ai.prinolix.tutorial.ui.TutorialFragment
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import com.applovin.impl.wl_2
import com.google.android.exoplayer2.drm.DrmSessionEventListener

/**
 * Shared callback whose [target] depends on the method called: the error to report,
 * the AppLovin ad object, or the tutorial fragment whose container gets the status bar inset.
 */
class WindowInsetsHandler(private val target: Any) : ee.b0_2, fd.a_2, mm.h_2 {

    /**
     * This works only when target is the Exception. Any other target throws ClassCastException.
     */
    override fun accept(o: Any?) {
        val exception = target as Exception
        (o as DrmSessionEventListener.EventDispatcher).drmSessionManagerError(exception)
    }

    override fun apply(o: Any?): Any? {
        return com.applovin.impl.sdk.ad.b_2.X(target as com.applovin.impl.sdk.ad.b_2, o as wl_2)
    }

    /**
     * Applies the status bar height as the container's top margin. The insets are returned
     * unchanged.
     */
    override fun b(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        with(target as TutorialFragment) {
            val topInset = insets.b(WindowInsetsCompat.Type.statusBars()).b
            // With no binding or no margin params, the inset is silently dropped.
            val marginLayoutParams = binding?.container?.layoutParams as? ViewGroup.MarginLayoutParams
            marginLayoutParams?.topMargin = topInset
        }
        return insets
    }
}
