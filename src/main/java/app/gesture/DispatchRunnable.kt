package app.gesture

import ai.prinolix.photoeditor.custom.compare.CompareContainer
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import app.graph.progress.SdkException
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.inmobi.media.g6_2
import delivery.Deliverer
import delivery.DeliveryListener
import disposable.Disposable

// Runs one of several callbacks, selected by kind.
class DispatchRunnable(
  private val kind: Int,
  private val target: Any?,
  private val arg1: Any?,
  private val arg2: Any?,
) : Runnable {

  /**
   * Each kind casts target, arg1 and arg2 to fixed types; a mismatched argument throws
   * ClassCastException.
   */
  override fun run() {
    when (kind) {
      0 -> {
        val container = target as CompareContainer
        val beforeBitmap = arg1 as Bitmap
        val afterBitmap = arg2 as Bitmap
        // Any earlier comparison view is removed first, so the container never holds two.
        container.compareView?.let { container.removeView(it) }
        container.compareView = BeforeAfterView(container.context,beforeBitmap,afterBitmap).apply {
            // Starts invisible; it is shown only when set visible, as the margins runnable does.
            visibility = View.INVISIBLE
            setShowHint(container.showHint)
            setTextColor(container.textColor)
        }
        // The before bitmap is placed before the compare view is added on top.
        container.placeBitmap(beforeBitmap,show = true)
        container.addView(container.compareView!!)
      }
      1 -> {
        val disposable = target as Disposable
        throw NullPointerException()
      }
      2 -> com.applovin.impl.mediation.g_2.f(target as com.applovin.impl.mediation.g_2, arg1 as String, arg2 as Runnable)
      3 -> {
        val impl = target as AppLovinAdServiceImpl
        val listener = arg1 as AppLovinAdLoadListener
        AppLovinAdServiceImpl.d(impl, arg2 as AppLovinAd, listener)
      }
      4 -> {
        val handler = target as CustomTabLoginMethodHandler
        val request = arg1 as LoginClient.Request
        val values = arg2 as Bundle
        // If either call throws SdkException, o runs again with the error and no values.
        try {
          handler.j(values, request)
          handler.o(request, values, null)
        } catch (e: SdkException) {
          handler.o(request, null, e)
        }
      }
      5 -> {
        val pending = target as Deliverer.Pending
        val deliverer = arg1 as Deliverer
        val listener = arg2 as DeliveryListener
        deliverer.deliver(pending.key, pending.value, listener)
      }
      else -> g6_2.c(target as g6_2, arg1 as String, arg2 as String)
    }
  }
}
