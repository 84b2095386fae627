package app.gesture

import ai.prinolix.photoeditor.custom.compare.CompareContainer
import android.util.Pair
import app.graph.progress.RequestBatch
import app.graph.progress.Response
import com.applovin.impl.d7_2
import com.applovin.impl.gr_2
import com.applovin.impl.o8_2
import com.applovin.impl.r5_2
import com.applovin.impl.u9_2
import com.facebook.GraphRequest
import com.inmobi.ads.controllers.`a_2$k`
import com.inmobi.ads.controllers.a_2
import com.inmobi.ads.controllers.e_2
import com.inmobi.media.j8_2
import com.inmobi.media.vc
import com.ironsource.ae_2
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.UnityAdsSDK
import java.lang.ref.WeakReference

// Runs one of several callbacks, selected by kind.
class MultiDispatchRunnable(
  private val target: Any?,
  private val kind: Int,
  private val arg: Any?,
) : Runnable {

  /**
   * Each kind casts target and arg to fixed types; a mismatch throws ClassCastException.
   */
  override fun run() {
    when (kind) {
      0 -> {
        val container = target as CompareContainer
        val seekListener = arg as ScaleGestureCallback
        // With no compare view the listener is dropped, not kept for later.
        container.compareView?.setCompareSeekListener(seekListener)
      }
      1 -> d7_2.a_2.b(target as d7_2.a_2, arg as d7_2)
      2 -> gr_2.a_2.h(target as gr_2.a_2, arg as r5_2)
      3 -> u9_2.d(target as o8_2, arg as Runnable)
      4 -> {
        @Suppress("UNCHECKED_CAST")
        val callbacks = target as ArrayList<Pair<GraphRequest.b_2, Response>>
        val dispatch = arg as RequestBatch
        // Every per-request callback runs before any batch-completed callback, so batch listeners
        // see all responses handled.
        for (pair in callbacks) {
          pair.first.a(pair.second)
        }
        for (cb in dispatch.callbacks) {
          cb.onBatchCompleted(dispatch)
        }
      }
      5 -> `a_2$k`.a(target as a_2, arg as WeakReference<*>)
      6 -> e_2.j(target as e_2, arg as vc)
      7 -> j8_2.a(target, arg as j8_2)
      8 -> ae_2.a(target as ae_2, arg as String)
      else -> UnityAdsSDK.a(target as IUnityAdsTokenListener, arg as String)
    }
  }
}
