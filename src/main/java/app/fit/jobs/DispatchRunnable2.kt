package app.fit.jobs

import gl.GlHelper
import ai.prinolix.photoeditor.fit.FitFragment
import android.content.Context
import android.graphics.Bitmap
import com.applovin.impl.gr_2
import com.inmobi.media.w0_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

/**
 * Each kind casts target and payload to fixed types; a mismatch throws ClassCastException in run.
 */
class DispatchRunnable2(
    private val target: Any,
    private val kind: Int,
    private val payload: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as FitFragment
                val p1 = payload as Bitmap

                // Now you can access fragment.renderer and other properties
                val renderer = fragment.renderer


                renderer.bitmap = p1


                // Old renderables and texture are released before the new texture is loaded; -1
                // marks no texture.
                renderer.releaseRenderables()

                if (renderer.sourceTexture != -1) {
                    GlHelper.deleteTexture(renderer.sourceTexture)
                    // Reset to -1 so the deleted texture id is not deleted twice.
                    renderer.sourceTexture = -1
                }
                renderer.bitmap?.let { bitmap ->
                    renderer.sourceTexture = GlHelper.loadTexture(bitmap)
                    renderer.imageWidth = bitmap.width
                    renderer.imageHeight = bitmap.height
                    // The viewport is recomputed only after width and height hold the new bitmap's
                    // size.
                    renderer.updateViewport()
                }
            }
            1 -> gr_2.a_2.b(target as gr_2.a_2, payload as String)
            2 -> {
                val receiver = target as nm.o_2.a_2
                val value = payload as yk.e_2
                // Touch the field so its class is initialized first
                val ignored = mm.l0_2.a
                receiver.b.k(value)

            }
            3 -> {
                val context = target as Context
                val item = payload as w0_2.c

                w0_2.c.a(context, item)

            }
            else -> LevelPlayNativeAd.c(target as LevelPlayNativeAd, payload as AdInfo)
        }
    }
}
