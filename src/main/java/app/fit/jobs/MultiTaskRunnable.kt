package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import android.util.Log
import com.google.android.exoplayer2.ui.d_2
import com.google.firebase.messaging.m0_2
import com.inmobi.ads.controllers.a_2
import com.inmobi.media.c0_2
import com.inmobi.media.g6_2
import com.inmobi.media.m1_2
import com.inmobi.media.vd_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd

// Runs one of several posted tasks, chosen by kind.
class MultiTaskRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        // The kind decides the cast of target, and a wrong kind throws ClassCastException.
        when (kind) {
            // Kind 0 releases the renderer's layers and is posted by FitRemoveLayersReceiver.
            0 -> (target as FitFragment).renderer.releaseRenderables()
            1 -> {
                // Always ends in a NullPointerException.
                target!!
                emptyList<Any>()
                throw NullPointerException()
            }
            2 -> (target as d_2).o()
            3 -> {
                val request = target as m0_2.a_2
                // This logs the intent's action, then completes the pending result with null.
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.a.action + " Releasing WakeLock."
                )
                request.b.trySetResult(null)
            }
            4 -> a_2.d(target as a_2)
            5 -> c0_2.c(target as () -> Unit)
            6 -> g6_2.a(target as g6_2)
            7 -> m1_2.g(target as m1_2)
            8 -> vd_2.a(target as vd_2)
            else -> LevelPlayNativeAd.d(target as LevelPlayNativeAd)
        }
    }
}
