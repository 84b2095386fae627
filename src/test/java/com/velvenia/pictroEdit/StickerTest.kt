package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.sticker.StickerFragment
import ai.prinolix.photoeditor.framework.models.InAppImage
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.di.AppProviderModule
import app.editing.session.initSessionFromInAppFile
import com.velvenia.pictroEdit.ui.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StickerTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val session = (app.generatedComponent() as AppProviderModule).editingSessionProvider.get()

    /** Opens the editor on a photo of our own the way the gallery does, with [destination] as the feature. */
    private fun open(destination: String): Fragment? {
        val dir = File(app.filesDir, "session").apply { mkdirs() }
        val photo = File(dir, "photo.jpg")
        photo.outputStream().use {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(120, 80, 40)) }
                .compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        runBlocking { session.initSessionFromInAppFile(InAppImage(photo.path, dir.path)) }
        val intent = Intent(app, EditorActivity::class.java).putExtra("destination", destination).putExtra("refresh", false)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        idle(3000)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    private fun idle(ms: Long) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    @Test
    fun stickerScreenListsThePacksOfTheStickerJson() {
        val sticker = open("stickers") as StickerFragment
        val packs = sticker.viewModel.features.value!!
        assertEquals(listOf("shapes" to false, "badges" to true), packs.map { it.tag to it.isPremium })
    }
}
