package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.di.AppProviderModule
import app.editing.session.EditingResult
import app.editing.session.EditingSession
import app.editing.session.initSession
import com.velvenia.pictroEdit.ui.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditorTest {

    private val app = RuntimeEnvironment.getApplication() as App

    private fun session(): EditingSession =
        (app.generatedComponent() as AppProviderModule).editingSessionProvider.get()

    private fun photo(w: Int = 80, h: Int = 60): Uri {
        val file = File(app.cacheDir, "photo.png")
        file.outputStream().use {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return Uri.fromFile(file)
    }

    private fun idle(ms: Long = 300) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun openEditor(destination: String? = null): EditorActivity {
        val intent = Intent(app, EditorActivity::class.java)
            .putExtra("destination", destination).putExtra("refresh", false)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    @Test
    fun editorOpensOnTheSessionImage() {
        val session = session()
        runBlocking { session.initSession(photo()) }
        assertTrue(session.state is EditingResult.Bitmap2)

        val activity = openEditor()

        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
        assertEquals(R.id.editorFragment, navHost.navController.currentDestination!!.id)
        val editor = navHost.childFragmentManager.primaryNavigationFragment as EditorFragment
        assertTrue(editor.requireView().isShown)
    }
}
