/*
 * Robolectric tests of the editor's tutorial dialog, both starting from openSkyTutorial, which
 * opens EditorActivity, posts an Event carrying TutorialSource.Sky on the shared
 * EditorSharedViewModel and runs the main looper until a TutorialFragment with a view sits in the
 * nav host. The first test checks that the list fills with seven items, prepares the first one's
 * clip.mp4 and returns to editorFragment on back. The second serves src/main/assets through
 * FileServerStandIn, catches the intent that starts VideoCachingService, gives the device a
 * validated network, runs the service by hand and waits until the clip is fully in MediaCache.
 * Every wait goes through idleUntil.
 */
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
import java.io.File
import standin.files.FileServerStandIn
import app.media.MediaCache
import app.media.MediaEngine
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import ai.prinolix.photoeditor.home.helpers.carousel.player.VideoCachingService

@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Hands the 10 s budget and a 50 ms step to runLooperUntil; when that returns false, check
     * throws IllegalStateException with "timed out: " plus the label, failing the test.
     */
    private fun idleUntil(what: String, ms: Long = 10_000, done: () -> Boolean) =
        check(runLooperUntil(ms, Duration.ofMillis(50), done)) { "timed out: $what" }

    /** The editor, and the sky tutorial dialog a feature screen's help button asks for. */
    private fun openSkyTutorial(): Pair<TutorialFragment, NavHostFragment> {
        val intent = Intent(app, EditorActivity::class.java).putExtra("refresh", false)
        // setup() drives the activity through create, start and resume, so the nav host fragment
        // exists for the lookup below.
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
        // Runs queued main-looper work before the event is posted.
        shadowOf(Looper.getMainLooper()).idle()
        // a feature screen's help button posts its source on the editor's shared view model
        ViewModelProvider(activity)[EditorSharedViewModel::class.java].tutorialEventView.value = Event(TutorialSource.Sky)

        var dialog: TutorialFragment? = null
        idleUntil("tutorial dialog") {
            // Waiting for a non-null view matters because callers use requireView, which throws
            // until the dialog's view exists.
            dialog = navHost.childFragmentManager.fragments.filterIsInstance<TutorialFragment>().firstOrNull { it.view != null }
            dialog != null
        }
        // Non-null here, since idleUntil either saw a dialog or has already thrown.
        return dialog!! to navHost
    }

    @Test
    fun skyTutorialListsItsVideosPlaysTheVisibleOneAndCloses() {
        val (dialog, navHost) = openSkyTutorial()
        val list = dialog.requireView().findViewById<VideoRecyclerView>(R.id.videoRecyclerView)
        // A null adapter compares unequal to 7, so polling continues until the adapter is set and
        // holds exactly seven items.
        idleUntil("tutorials listed") { list.adapter?.itemCount == 7 }
        idleUntil("visible video prepared") { list.player?.currentMediaItem != null }
        val player = list.player!!
        assertEquals(0, list.playingPosition)
        // The non-null assertions throw if the item has no local configuration, which also fails
        // the test.
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("clip.mp4"))
        // STATE_IDLE means the player was not prepared; buffering, ready or ended all pass.
        assertNotEquals(Player.STATE_IDLE, player.playbackState)

        dialog.requireView().findViewById<View>(R.id.backButton).performClick()
        // Passes only once navigation has left the dialog and the current destination is
        // editorFragment again.
        idleUntil("dialog closed") { navHost.navController.currentDestination!!.id == R.id.editorFragment }
    }

    @Test
    fun theCachingServiceCachesTheTutorialVideoThePlayerPlays() {
        val server = FileServerStandIn(0, File("src/main/assets")).also { it.start() }
        // Set before the editor is opened, so the address is in place when the editor starts.
        System.setProperty("pictro.files.url", server.url())
        try {
            openSkyTutorial()
            // the list asks the manifest's caching service to download the video it plays
            var started: Intent? = null
            idleUntil("caching service asked") {
                // nextStartedService removes each recorded start and gives null when none are
                // left, so intents for other services are used up and dropped while searching.
                started = generateSequence { shadowOf(app).nextStartedService }
                    .firstOrNull { it.component?.className == VideoCachingService::class.java.name }
                started != null
            }
            // ExoPlayer's DownloadManager waits for a validated network (its default Requirements.NETWORK);
            // Robolectric's default connection is not validated, so the test device gets one that is.
            val cm = app.getSystemService(ConnectivityManager::class.java)
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
            // Robolectric does not run started services, so the caught intent is fed to a service
            // built by hand: create, then startCommand with flags 0 and start id 1.
            Robolectric.buildService(VideoCachingService::class.java, started).create().startCommand(0, 1)
            val downloads = MediaEngine.getInstance(app).playerLazy.value
            val url = server.url() + "/tutorial/clip.mp4"
            // The asset's length on disk is the byte count the cache must hold from offset 0.
            val size = File("src/main/assets/tutorial/clip.mp4").length()
            // getDownload gives null until the request is in the index, hence the safe call; the
            // id comes from the DownloadRequest under "download_request".
            idleUntil("video downloaded") { downloads.downloadIndex.getDownload(started!!.getParcelableExtra<DownloadRequest>(
                "download_request")!!.id)?.state == Download.STATE_COMPLETED }
            // into the cache the tutorial and carousel players read
            assertEquals(size, MediaCache.getInstance(app).cache.getCachedBytes(url, 0, size))
            // Shows the bytes came over the server rather than from elsewhere.
            assertTrue("tutorial/clip.mp4" in server.requests)
        } finally {
            // Stops the server even when an assertion or wait has failed.
            server.stop()
        }
    }
}
