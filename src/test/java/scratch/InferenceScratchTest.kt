package scratch

import ai.prinolix.photoeditor.framework.api.services.SegmentationService
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.inference.InferenceStandIn

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InferenceScratchTest {
    @Test
    fun models() {
        val server = InferenceStandIn(8090).apply { start() }
        try {
            val ctx = RuntimeEnvironment.getApplication()
            val bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
            for (y in 0 until 48) for (x in 0 until 64) bmp.setPixel(x, y, Color.rgb(x * 4, y * 5, 120))
            val svc = SegmentationService(ctx)
            for (id in 1..13) {
                val r = runBlocking { svc.segment(bmp, id, if (id == 12) bmp else null, if (id == 13) "cartoon1" else null) }
                val out = BitmapFactory.decodeStream(r.getOrThrow().byteStream())
                println("id=$id ${out.width}x${out.height} centre=${Integer.toHexString(out.getPixel(32, 24))} corner=${Integer.toHexString(out.getPixel(0, 0))}")
                assertEquals(64, out.width)
            }
            println(server.requests)
            server.stop()
            val r = runBlocking { svc.segment(bmp, 3) }
            assertTrue(r.isFailure)
            println("after stop: ${r.exceptionOrNull()}")
        } finally { server.stop() }
    }
}
