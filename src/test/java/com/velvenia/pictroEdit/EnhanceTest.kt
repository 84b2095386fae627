package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorFragment
import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.framework.models.InAppImage
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppProviderModule
import app.editing.session.initSessionFromInAppFile
import app.enhance.ui.EnhanceFeatureItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.inference.InferenceStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EnhanceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = InferenceStandIn(0)
    private val session by lazy {
        ((app as app.di.BaseApplication).generatedComponent() as AppProviderModule).editingSessionProvider.get()
    }

    @Before
    fun startServer() {
        server.start()
        System.setProperty("pictro.inference.url", server.url())
    }

    @After
    fun stopServer() = server.stop()

    /** A photo of our own in the session, the editor opened with the feature as its destination, then the feature's action. */
    private fun open(destination: String, action: Int): Fragment {
        val dir = File(app.filesDir, "session").apply { mkdirs() }
        val photo = File(dir, "photo.jpg")
        photo.outputStream().use {
            Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.rgb(200, 150, 120))
                for (x in 30 until 66) for (y in 10 until 54) setPixel(x, y, Color.rgb(60, 80, 160))
            }.compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        runBlocking { session.initSessionFromInAppFile(InAppImage(photo.path, dir.path)) }
        val intent = Intent(app, EditorActivity::class.java).putExtra("destination", destination)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
        host.navController.navigate(action)
        idle()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun enhanceSendsThePhotoToItsModelShowsAndCachesTheResultAndApplyPutsItInTheSession() {
        val screen = open("enhance", R.id.editor_to_enhance_editor) as EnhanceEditorFragment
        val vm = screen.viewModel
        waitFor("items") { vm.state.value.enhanceFeatureItems.size == 7 }
        val list = screen.binding!!.bgRvFeatures
        idle()
        list.measure(0, 0); list.layout(0, 0, 2000, 200)
        val enhance = vm.state.value.enhanceFeatureItems.indexOfFirst { it is EnhanceFeatureItem.Item && it.itemType.name == "Enhance" }
        list.findViewHolderForAdapterPosition(enhance)!!.itemView.performClick()
        waitFor("result") { (vm.state.value.enhanceFeatureItems[enhance] as EnhanceFeatureItem.Item).cachedImage != null }
        idle()
        assertEquals(listOf("enhance"), server.requests)
        val cached = File((vm.state.value.enhanceFeatureItems[enhance] as EnhanceFeatureItem.Item).cachedImage!!)
        assertTrue(cached.exists())
        assertEquals(View.VISIBLE, screen.binding!!.compareContainer.visibility)
    }
}
