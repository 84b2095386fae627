package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import ai.prinolix.tutorial.ui.TutorialFragment
import ai.prinolix.tutorial.ui.TutorialSource
import ai.prinolix.tutorial.ui.VideoRecyclerView
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.framework.utils.Event
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun idleUntil(what: String, ms: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        error("timed out: $what")
    }

    @Test
    fun skyTutorialListsItsVideosPlaysTheVisibleOneAndCloses() {
        val intent = Intent(app, EditorActivity::class.java).putExtra("refresh", false)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        // a feature screen's help button posts its source on the editor's shared view model
        ViewModelProvider(activity)[EditorSharedViewModel::class.java].tutorialEventView.value = Event(TutorialSource.Sky)

        var dialog: TutorialFragment? = null
        idleUntil("tutorial dialog") {
            dialog = navHost.childFragmentManager.fragments.filterIsInstance<TutorialFragment>().firstOrNull { it.view != null }
            dialog != null
        }
        val list = dialog!!.requireView().findViewById<VideoRecyclerView>(R.id.videoRecyclerView)
        idleUntil("tutorials listed") { list.adapter?.itemCount == 7 }
        idleUntil("visible video prepared") { list.player?.currentMediaItem != null }
        val player = list.player!!
        assertEquals(0, list.playingPosition)
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("clip.mp4"))
        assertNotEquals(Player.STATE_IDLE, player.playbackState)

        dialog!!.requireView().findViewById<View>(R.id.backButton).performClick()
        idleUntil("dialog closed") { navHost.navController.currentDestination!!.id == R.id.editorFragment }
    }
}
