package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.backdrop.BackdropViewModel
import ai.prinolix.photoeditor.backdrop.feature.backdrop.BackdropFeatureViewModel
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.backdrop3.Metadata2
import app.bitmap.source.ImageSource
import app.di.AppProviderModule
import app.di.ViewModelComponentImpl
import app.editing.session.initSession
import app.feature.effect.EffectItemType
import app.network.SegmentationException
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
import standin.inference.InferenceStandIn
import java.io.File

/**
 * Backdrop (issue 11). Robolectric has no GL: these drive the view models the app's view-model
 * component builds, on a photo in the editing session, up to the GL commands' resources.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackdropTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val component = app.generatedComponent() as AppProviderModule
    private val server = InferenceStandIn(0)

    @Before
    fun start() {
        server.start()
        System.setProperty("pictro.inference.url", server.url())
        assetFiles()
        val file = File(app.cacheDir, "photo.png")
        file.outputStream().use {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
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

    @Test
    fun subjectMaskComesFromTheInferenceService() {
        val backdrop = viewModel(BackdropViewModel::class.java)

        assertTrue(until { backdrop.bitmap.value != null })
        assertEquals(listOf("u2net"), server.requests)
        val mask = (backdrop.editorEngine.maskImage as ImageSource.Image).bitmap
        assertEquals(80 to 60, mask.width to mask.height)
        assertEquals(Color.WHITE, mask.getPixel(40, 30))
        assertEquals(Color.BLACK, mask.getPixel(1, 1))
    }

    @Test
    fun aServerErrorTakesTheErrorPath() {
        server.stop()

        val backdrop = viewModel(BackdropViewModel::class.java)

        assertTrue(until { backdrop.errorEvent.value != null })
        assertTrue(backdrop.errorEvent.value!!.content is SegmentationException)
        assertEquals(null, backdrop.bitmap.value)
    }

    @Test
    fun pickedBackdropFromTheBundledListGoesBehindTheSubject() {
        val backdrop = viewModel(BackdropViewModel::class.java)
        val list = viewModel(BackdropFeatureViewModel::class.java)
        assertTrue(until { backdrop.bitmap.value != null })

        val items = runBlocking { list.buildFeatureItems() }
        assertEquals(EffectItemType.Label, items.first().type)
        val free = items.first { it.type != EffectItemType.Label && !(it.effectElement.metadata as app.backdrop.data.BackdropMetadata).isPremium }
        list.onItemSelected(free)
        assertTrue(until { list.assetAction.value?.metadata is Metadata2.BackdropMetadata })
        backdrop.onFeatureRequest(list.assetAction.value!!)

        assertTrue(until { backdrop.editorEngine.backdropImage != null })
        assertEquals(free, backdrop.state.value!!.backdrop!!.featureItem)
    }
}
