/*
 * Checks how MainActivity handles intents from other apps: a shared image, an unreadable viewed
 * image, and shared text. launchWith points any intent at MainActivity, sets it up, and then polls
 * the main looper and the started-activity queue for up to 10 s. Image intents must lead to
 * HomeActivity, with an InAppImage that points at a JPEG copy under the files directory when the
 * source can be read, and with no image when it cannot. Shared text must start nothing and leave
 * the splash destination showing.
 */
package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.framework.models.InAppImage
import ai.prinolix.photoeditor.home.HomeActivity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.navigation.findNavController
import com.velvenia.pictroEdit.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class IncomingImageTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun launchWith(intent: Intent): Intent? {
        // setClass fixes the target while keeping action, type, data and extras.
        Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java)).setup()
        // Uses a 10 s wall-clock deadline with 50 ms sleeps, so about 200 polls; it returns null
        // if nothing starts.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun sharedImageIsCopiedAsJpegAndOpensHome() {
        // solidPng makes a 64 by 48 red PNG, so the copy has to be re-encoded to end in .jpg.
        val photo = solidPng("shared.png", 64, 48, Color.RED)
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))

        val started = launchWith(share)!!

        assertEquals(HomeActivity::class.java.name, started.component!!.className)
        val image = started.getParcelableExtra<InAppImage>("image")!!
        val copy = File(image.imageUri)
        assertTrue(copy.exists())
        assertTrue(copy.name.endsWith(".jpg"))
        // The image's directory field must be the copy's parent folder.
        assertEquals(File(image.directory), copy.parentFile)
        assertTrue(copy.path.startsWith(app.filesDir.path))
    }

    @Test
    fun unreadableImageOpensHomeWithoutAnImage() {
        // The file is never created in the cache directory, so opening this URI fails.
        val missing = Uri.fromFile(File(app.cacheDir, "gone.png"))
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(missing, "image/png")

        val started = launchWith(view)!!

        assertEquals(HomeActivity::class.java.name, started.component!!.className)
        assertNull(started.getParcelableExtra<InAppImage>("image"))
    }

    @Test
    fun sharedTextIsRefusedAndTheStartGoesOnOnTheSplash() {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello")
        // Built directly rather than through launchWith, because nothing is expected to start and
        // the poll would wait the full 10 s.
        val activity = Robolectric.buildActivity(MainActivity::class.java, share.setClass(app, MainActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
        // MainActivity's own nav host stays on the splash destination, so the normal start goes
        // on.
        assertEquals(R.id.splashFragment, activity.findNavController(R.id.mainNavHost).currentDestination!!.id)
    }
}
