/*
 * Drives the crop screen under Robolectric with native graphics, so pixels can be read back. Each
 * test starts the editing session on a generated four-colour PNG, opens the crop feature from the
 * editor's feature list and waits until the image, crop frame and ratio list have loaded. It then
 * works the crop, rotate or flip tab and checks the bitmap the session holds after apply, or that
 * discarding leaves it untouched. The session is fetched once per test instance, and apply and the
 * discard test read the host that openCrop sets, so openCrop must run first.
 */
package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.ucrop.UCropFragment
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di.AppProviderModule
import app.editing.session.EditingSession
import app.editing.session.initSession
import com.velvenia.pictroEdit.ui.App
import evdalin.EvdaLinItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import rotate.CropFragment
import rotate.FlipFragment
import rotate.RotateFragment
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropTest {

    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Fetched once per test instance; the tests compare its currentPath and currentBitmap before
     * and after the crop screen works on it.
     */
    private val session: EditingSession = (app.generatedComponent() as AppProviderModule).editingSessionProvider.get()
    /**
     * Set by openCrop; apply and the discard test use its navController, so they only work after
     * openCrop.
     */
    private lateinit var host: NavHostFragment

    /**
     * Checks the condition first, so a condition that already holds costs no looper time; the
     * default condition never holds, so no early stop is possible.
     */
    private fun idle(ms: Long = 300, until: () -> Boolean = { false }) {
        if (!until()) runLooperUntil(ms, done = until)
    }

    /** A 400x300 photo in four colours: red, green on top; blue, yellow below. */
    private fun photo(): Uri {
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        listOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW).forEachIndexed { i, colour ->
            val x = (i % 2) * 200f
            val y = (i / 2) * 150f
            canvas.drawRect(x, y, x + 200f, y + 150f, Paint().apply { color = colour })
        }
        // Written as lossless PNG under a fixed name in the cache dir, so each call overwrites the
        // previous file.
        val file = File(app.cacheDir, "photo.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** The gallery's session on the photo, the editor as the app opens it, then its crop item. */
    private fun openCrop(): UCropFragment {
        // runBlocking waits until the session holds the photo before the editor is opened on it.
        runBlocking { session.initSession(photo()) }
        host = openFromFeatureList("crop")
        // The crop screen only becomes the primary navigation fragment once navigation settles;
        // the cast on the next line throws if this wait ran out.
        idle(3000) { host.childFragmentManager.primaryNavigationFragment is UCropFragment }
        val crop = host.childFragmentManager.primaryNavigationFragment as UCropFragment
        // the photo and the ratio list are loaded on other threads
        idle(10_000) { crop.gestureCropImageView.drawable != null && !crop.overlayView.cropViewRect.isEmpty && crop.cropViewModel.featureItems.value != null }
        return crop
    }

    /**
     * reified T lets the lookup filter by type after the tab is selected; in these tests tab 0
     * holds CropFragment, 1 RotateFragment and 2 FlipFragment. first throws if no page of that
     * type was added during the idle.
     */
    private inline fun <reified T> page(crop: UCropFragment, tab: Int): T {
        crop.tabsController!!.tabs.getTabAt(tab)!!.select()
        idle()
        return crop.childFragmentManager.fragments.first { it is T } as T
    }

    /** Apply: back in the editor with the crop in the session. */
    private fun apply(crop: UCropFragment): Bitmap {
        // A changed path after apply shows that the crop was stored as a new session image, not
        // only drawn on screen.
        val before = session.currentPath
        crop.applyImageView.performClick()
        // Apply navigates back to editorFragment; the assert after the wait fails if the 10 s ran
        // out first.
        idle(10_000) { host.navController.currentDestination?.id == R.id.editorFragment }
        assertEquals(R.id.editorFragment, host.navController.currentDestination!!.id)
        assertNotEquals(before, session.currentPath)
        return session.currentBitmap!!
    }

    /**
     * Compares red, green and blue separately, each within less than 40, so resampling near the
     * colour edges does not fail the test; alpha is not checked. For example, expected yellow
     * (255, 255, 0) accepts a pixel of (230, 250, 20).
     */
    private fun assertColour(expected: Int, bitmap: Bitmap, x: Int, y: Int) {
        val pixel = bitmap.getPixel(x, y)
        listOf(Color::red, Color::green, Color::blue).forEach { channel ->
            assertTrue("pixel $x,$y is ${Integer.toHexString(pixel)}", abs(channel(pixel) - channel(expected)) < 40)
        }
    }

    @Test
    fun choosingOneToOneCropsTheSessionImageSquare() {
        val crop = openCrop()
        val list = page<CropFragment>(crop, 0).requireView().findViewById<RecyclerView>(R.id.cropRecycler)
        // The names come from the ListAdapter's current list, so this checks the adapter's order,
        // not what is laid out on screen.
        val items = (list.adapter as ListAdapter<*, *>).currentList.map { (it as EvdaLinItem).effectElement.name }
        assertEquals(listOf("Free Crop", "Social", "1:1", "4:5", "9:16", "Photo", "3:4", "4:3", "16:9"), items)

        // 1:1 is at index 2 of the list asserted above; the holder exists only if that row is laid
        // out, otherwise !! throws.
        list.findViewHolderForAdapterPosition(items.indexOf("1:1"))!!.itemView.performClick()
        idle()
        val frame = crop.overlayView.cropViewRect
        // Width and height may differ by up to one pixel of float rounding.
        assertEquals(frame.width(), frame.height(), 1f)

        val result = apply(crop)
        // On the 400x300 photo a square frame is limited by the 300 height, so the output is
        // 300x300.
        assertEquals(300, result.width)
        assertEquals(300, result.height)
    }

    @Test
    fun rotateStepAndStraightenWheelTurnTheOutput() {
        val crop = openCrop()
        val rotate = page<RotateFragment>(crop, 1)
        // The rotate icon turns the image a quarter step, which the view reports as -90 degrees.
        rotate.binding!!.rotateIcon.performClick()
        idle()
        assertEquals(-90f, crop.gestureCropImageView.getCurrentAngle(), 0.01f)

        val wheel = rotate.binding!!.scrollWheel
        val time = SystemClock.uptimeMillis()
        // A drag from x = 500 to x = 80, all events stamped with the same time, straightens by +10
        // degrees, taking the angle from -90 to -80.
        listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_UP to 80f).forEach { (action, x) ->
            wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 10f, 0))
        }
        idle()
        assertEquals(-80f, crop.gestureCropImageView.getCurrentAngle(), 0.01f)
        // String.format uses the default locale, so this matches only if the label formats its one
        // decimal and degree sign the same way.
        assertEquals(String.format("%.1f\u00b0", -80f), rotate.binding!!.rotateLabel.text.toString())

        // The reverse drag, 80 to 500, undoes the straightening and the angle returns to -90.
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 80f, 10f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 500f, 10f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 500f, 10f, 0))
        idle()
        assertEquals(-90f, crop.gestureCropImageView.getCurrentAngle(), 0.01f)

        // A quarter turn left: the 4:3 frame over the turned 300x400 photo takes at most 300x225
        // of it (less, as the straightening zoomed in), the photo's top (red, green) on the left.
        val result = apply(crop)
        assertTrue(result.width <= 300)
        assertEquals(result.width * 3 / 4f, result.height.toFloat(), 1f)
        // (w, h) is the centre of the top-left quadrant of the result, so each check samples well
        // inside one colour.
        val (w, h) = result.width / 4 to result.height / 4
        // A left quarter turn moves the photo's top-right (green) to the top-left and its
        // bottom-right (yellow) to the top-right.
        assertColour(Color.GREEN, result, w, h)
        assertColour(Color.YELLOW, result, 3 * w, h)
        assertColour(Color.RED, result, w, 3 * h)
        assertColour(Color.BLUE, result, 3 * w, 3 * h)
    }

    @Test
    fun flipsMirrorTheOutput() {
        val crop = openCrop()
        val flip = page<FlipFragment>(crop, 2).requireView()
        // A horizontal flip swaps left and right, so the pixel at (50, 50), red in the photo,
        // shows green in the view's bitmap before apply.
        flip.findViewById<View>(R.id.tvHorizontal).performClick()
        idle()
        assertColour(Color.GREEN, crop.gestureCropImageView.bitmap, 50, 50)
        // Adding the vertical flip swaps top and bottom too, so the output matches a half turn:
        // yellow at the top-left, red at the bottom-right.
        flip.findViewById<View>(R.id.tvVertical).performClick()
        idle()

        val result = apply(crop)
        // Flips alone keep the full 400x300 size.
        assertEquals(400, result.width)
        assertEquals(300, result.height)
        assertColour(Color.YELLOW, result, 50, 50)
        assertColour(Color.RED, result, 350, 250)
    }

    @Test
    fun cancelAfterAnEditLeavesTheSessionImage() {
        val crop = openCrop()
        val before = session.currentPath
        val list = page<CropFragment>(crop, 0).requireView().findViewById<RecyclerView>(R.id.cropRecycler)
        // Position 2 is the 1:1 ratio in the list order the first test asserts.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()

        // With a ratio picked, this tap shows a dialog, which the next line takes as the latest
        // dialog Robolectric recorded.
        crop.binding!!.applyIconView.performClick()
        idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnDiscard).performClick()
        idle(3000) { host.navController.currentDestination?.id == R.id.editorFragment }

        assertEquals(R.id.editorFragment, host.navController.currentDestination!!.id)
        // Discarding keeps currentPath unchanged, and the file at that path still decodes at the
        // photo's full 400x300.
        assertEquals(before, session.currentPath)
        val image = BitmapFactory.decodeFile(session.currentPath)
        assertEquals(400, image.width)
        assertEquals(300, image.height)
    }
}
