package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.navigation.fragment.NavHostFragment
import app.di.AppProviderModule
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
class SaveShareTest {

    private val app = RuntimeEnvironment.getApplication() as App

    private fun idleUntil(ms: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    @Test
    fun saveWritesTheSessionImageToTheGalleryAndOpensShare() {
        val file = File(app.cacheDir, "photo.png")
        file.outputStream().use {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        runBlocking { (app.generatedComponent() as AppProviderModule).editingSessionProvider.get().initSession(Uri.fromFile(file)) }
        val intent = Intent(app, EditorActivity::class.java).putExtra("destination", null as String?)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
        idleUntil(500) { false }

        activity.findViewById<android.view.View>(R.id.saveButton).performClick()
        // no interstitial (ads stand-in): the first export asks for a rating; its button goes on
        assertTrue(idleUntil { activity.progressDialog?.isShowing == true })
        activity.progressDialog!!.findViewById<android.view.View>(R.id.submitButton).performClick()

        assertTrue(idleUntil { navHost.navController.currentDestination?.id == R.id.shareFragment })
        val saved = navHost.navController.currentBackStackEntry!!.arguments!!.getParcelable<Uri>("contentUri")!!
        assertTrue(saved.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
        val image = app.contentResolver.openInputStream(saved)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(80 to 60, image.width to image.height)
    }
}
