package app.fit.jobs

import ai.prinolix.photoeditor.fit.FitFragment
import app.gl.filter.FilterLayer
import app.gl.filter.OverlayRenderable
import app.gl.filter.SimpleGlLayer
import com.applovin.impl.sdk.k_2
import com.applovin.impl.vb_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinSdk
import com.google.android.exoplayer2.drm.e_2
import com.inmobi.ads.controllers.a_2
import com.inmobi.media.gb_2
import com.inmobi.media.v7_2
import com.inmobi.media.z1_2

// Runs one of several posted tasks, chosen by kind.
class DispatchRunnable(
    private val target: Any?,
    private val kind: Int,
    private val payload: Any?
) : Runnable {
    override fun run() {
        // The kind picks how target and payload are cast. A mismatched pair throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val fragment = target as FitFragment
                val renderer = fragment.renderer
                val queue = renderer.renderables
                // Insert and init happen under the list's lock, so other code locking it sees an
                // initialized layer.
                synchronized(queue) {
                    // Index 0 places the new layer at the front of the list.
                    queue.add(0, payload)
                    // Known layer types are sized to the renderer's image. Other payloads are
                    // added without init.
                    when (payload) {
                        is FilterLayer -> payload.init(renderer.imageWidth, renderer.imageHeight)
                        is SimpleGlLayer -> payload.init(renderer.imageWidth, renderer.imageHeight)
                        is OverlayRenderable -> payload.init(renderer.imageWidth, renderer.imageHeight)
                    }
                }
            }
            1 -> {
                // Always ends in a NullPointerException.
                target!!
                emptyList<Any>()
                throw NullPointerException()
            }
            2 -> k_2.k(target as k_2, payload as AppLovinSdk.SdkInitializationListener)
            3 -> vb_2.b(target as vb_2, payload as AppLovinAd)
            4 -> {
                // For kind 4, target carries the two values passed to J.
                val pair = target as e_2.a_2
                (payload as e_2).J(pair.a, pair.b)
            }
            5 -> a_2.c(target as a_2, payload as gb_2)
            else -> v7_2.a(target as z1_2, payload as v7_2)
        }
    }
}
