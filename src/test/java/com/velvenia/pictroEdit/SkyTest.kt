package com.velvenia.pictroEdit

import ai.prinolix.solmevia.ui.SkyViewModel
import ai.prinolix.solmevia.ui.features.sky.DaltaDorViewModel
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.di.AppProviderModule
import app.di.ViewModelComponentImpl
import app.editing.session.initSession
import app.feature.effect.EffectItemType
import app.metadata.SkyMetadata
import app.sky2.SkyMetadata.BlendedSkyMetadata
import app.sky2.SkyMetadata.SkyEmptyMetadata
import app.solmevia.handlers.featureRequest
import com.velvenia.pictroEdit.ui.App
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.files.FileServerStandIn
import standin.inference.InferenceStandIn
import java.io.File

/**
 * Sky replacement (issue 12). Robolectric has no GL: these drive the view models the app's
 * view-model component builds, on a photo (light sky over dark ground) in the editing session, up
 * to the sky commands' resources.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SkyTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val component = app.generatedComponent() as AppProviderModule
    private val server = InferenceStandIn(0)

    @Before
    fun start() {
        server.start()
        System.setProperty("pictro.inference.url", server.url())
        assetFiles()
        val photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            drawColor(Color.rgb(170, 200, 255))
            drawRect(0f, 30f, 80f, 60f, Paint().apply { color = Color.rgb(60, 40, 20) })
        }
        val file = File(app.cacheDir, "landscape.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        runBlocking { component.editingSessionProvider.get().initSession(Uri.fromFile(file)) }
    }

    @After
    fun stop() = server.stop()

    private fun <T : ViewModel> viewModel(type: Class<T>): T =
        type.cast(ViewModelComponentImpl(component, null).map()[type.name]!!.get())

    private fun until(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun skyList(): Pair<DaltaDorViewModel, List<app.feature.effect.FeatureItem>> {
        val list = viewModel(DaltaDorViewModel::class.java)
        list.selectedKey = "sky"
        return list to runBlocking { list.getSelectionList("sky") }.filter { it.type != EffectItemType.Label }
    }

    @Test
    fun skyMaskComesFromTheInferenceService() {
        val sky = viewModel(SkyViewModel::class.java)

        assertTrue(until { sky.bitmapLive.value != null })
        assertEquals(listOf("sky"), server.requests)
        val mask = sky.engine.skyMaskImage!!.bitmap
        assertEquals(80 to 60, mask.width to mask.height)
        assertEquals(Color.WHITE, mask.getPixel(40, 10))
        assertEquals(Color.BLACK, mask.getPixel(40, 50))
    }

    @Test
    fun pickedSkyFromItsListIsAppliedThroughTheSkyCommands() {
        val sky = viewModel(SkyViewModel::class.java)
        assertTrue(until { sky.bitmapLive.value != null })
        val (list, items) = skyList()
        val free = items.first { it.effectElement.metadata.let { m -> m is SkyMetadata && !m.isPremium } }

        list.onItemSelected(free)
        assertTrue(until { list.featureRequest.value?.metadata is BlendedSkyMetadata })
        sky.featureRequest(list.featureRequest.value!!)

        assertTrue(until { sky.engine.skyImage != null })
        assertTrue(File(app.filesDir, "sky/sky/clear/blue.png").exists())
    }

    @Test
    fun premiumSkyAsksForPremiumWhileUnpaid() {
        val sky = viewModel(SkyViewModel::class.java)
        val (list, items) = skyList()
        val premium = items.first { (it.effectElement.metadata as? SkyMetadata)?.isPremium == true }

        list.onItemSelected(premium)
        assertTrue(until { list.featureRequest.value != null })
        assertEquals(SkyEmptyMetadata, list.featureRequest.value!!.metadata)
        sky.featureRequest(list.featureRequest.value!!)

        assertTrue(until { sky.skyClickLive.value != null })
    }
}

/**
 * The asset file server, one per JVM, kept up for the rest of the run; each call points the
 * setting (pictro.files.url) back at it, since other tests point it at servers of their own.
 */
internal fun assetFiles() {
    val url = System.getProperties().getOrPut("pictro.files.server") {
        FileServerStandIn(0, File("src/main/assets")).also { it.start() }.url()
    }
    System.setProperty("pictro.files.url", url as String)
}
