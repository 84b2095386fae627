/*
 * Exercises the editor's text screen under Robolectric. Each test seeds the editing session with a
 * 120 x 80 blue JPEG and opens EditorActivity on the "text" destination, after handing Robolectric
 * the binder of AssetDownloadService so that the screen's bind reaches a running service. The
 * fonts are either unpacked from the Fonts.zip asset beforehand or fetched over HTTP from the
 * server that the pictro.files.url property names, which is a FileServerStandIn or a bare
 * ServerSocket. The tests then use the edit dialog, synthetic touches on the sticker view, the
 * preset and style fragments found by walking the nav host's fragment tree, and Apply. They check
 * the text models, the service's foreground state and the pixels of the session bitmap.
 */
package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.framework.models.InAppImage
import ai.prinolix.photoeditor.text.ui.TextFragment
import ai.prinolix.photoeditor.text.ui.download.AssetDownloadService
import ai.prinolix.photoeditor.text.ui.editdialog.EditDialogFragment
import ai.prinolix.photoeditor.text.ui.sticker.StickerView
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.navigation.fragment.NavHostFragment
import app.databinding5.EditDialogBinding
import app.di.AppProviderModule
import app.di.BaseApplication
import app.editing.session.initSessionFromInAppFile
import app.text.model.TextSticker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import standin.files.FileServerStandIn
import android.view.View
import org.junit.Test
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.text.preset.TemplateListFragment
import ai.prinolix.photoeditor.text.ui.editor.EditorTextFragment
import ai.prinolix.photoeditor.text.ui.editor.editortabs.styles.StylesFragment
import ai.prinolix.photoeditor.text.ui.editor.editortabs.color.text.ColorTextFragment
import app.shadow.ShadowFragment
import android.view.ViewGroup
import android.widget.CompoundButton
import org.robolectric.annotation.GraphicsMode
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.zip.ZipInputStream

@RunWith(RobolectricTestRunner::class)
class TextTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by openText(). editDialog(), shown() and the tests read it, so openText() must run
     * first, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var navHost: NavHostFragment

    /** The font pack as a finished download leaves it: Fonts.zip unzipped under filesDir/text. */
    private fun fontsOnDevice() {
        // generateSequence stops when nextEntry returns null. Each entry is written under
        // filesDir/text by its own path, so a file's directory entry must come before the file, or
        // its outputStream() throws.
        ZipInputStream(app.assets.open("text/Fonts.zip")).use { zip ->
            generateSequence { zip.nextEntry }.forEach { e ->
                val out = File(app.filesDir, "text/" + e.name)
                if (e.isDirectory) out.mkdirs() else out.outputStream().use { zip.copyTo(it) }
            }
        }
    }

    /** Android binds TextFragment to the manifest's AssetDownloadService; Robolectric is told the binder. */
    private fun serviceRuns(): AssetDownloadService {
        // Only create() is run. onBind gets an empty Intent, and its binder is what the fragment's
        // bind will receive.
        val service = Robolectric.buildService(AssetDownloadService::class.java).create().get()
        // Any bindService to this ComponentName is handed this binder, so the screen talks to this
        // service instance and shadowOf(service) sees its foreground and stop calls.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AssetDownloadService::class.java), service.onBind(Intent()))
        return service
    }

    /** The asset file server stand-in, serving the files the project ships; its URL the app's setting. */
    private fun fileServer(root: File = File("src/main/assets")): FileServerStandIn =
        FileServerStandIn(0, root).also { it.start(); System.setProperty("pictro.files.url", it.url()) }

    /**
     * Throws IllegalStateException with "timed out: " and [what] when [done] does not hold within
     * [ms], 10 s by default.
     */
    private fun idleUntil(what: String, ms: Long = 10_000, done: () -> Boolean) =
        check(runLooperUntil(ms, Duration.ofMillis(50), done)) { "timed out: $what" }

    /** A photo of our own in the editing session, then EditorActivity with destination "text". */
    private fun openText(): TextFragment {
        val dir = File(app.filesDir, "session").apply { mkdirs() }
        val photo = File(dir, "photo.jpg")
        photo.outputStream().use {
            // The photo is a solid blue 120 x 80; the apply test relies on both the colour and the
            // size.
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        val session = ((app as BaseApplication).generatedComponent() as AppProviderModule).editingSessionProvider.get()
        // runBlocking makes the session hold this photo before the activity starts.
        runBlocking { session.initSessionFromInAppFile(InAppImage(photo.path, dir.path)) }
        val intent = Intent(app, EditorActivity::class.java).putExtra("destination", "text").putExtra("refresh", false)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        // Saved for the helpers below, which search the nav host's child fragments.
        navHost = activity.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
        var text: TextFragment? = null
        idleUntil("text screen") {
            // The screen's bitmap arrives after the fragment itself, so only a TextFragment that
            // already has its bitmap counts.
            text = navHost.childFragmentManager.fragments.filterIsInstance<TextFragment>().firstOrNull { it.bitmap != null }
            text != null
        }
        return text!!
    }

    /**
     * A dialog fragment whose binding is still null cannot be typed into yet, so it is skipped.
     */
    private fun editDialog(): EditDialogFragment? =
        navHost.childFragmentManager.fragments.filterIsInstance<EditDialogFragment>().firstOrNull { it.binding != null }

    /**
     * Expects an edit dialog to be open; the !! fails otherwise. idle() runs only what is due and
     * does not move the looper's clock.
     */
    private fun typeAndDone(text: String) {
        val binding = editDialog()!!.binding as EditDialogBinding
        binding.editText.setText(text)
        binding.doneButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun touch(view: StickerView, vararg points: Pair<Int, FloatArray>) {
        val t = SystemClock.uptimeMillis()
        // Down and up share one timestamp t, so each call is an instant tap or drag, and two quick
        // calls read as a double tap.
        points.forEach { (action, xy) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy[0], xy[1], 0)) }
    }

    /**
     * Maps the sticker's (0, 0) and (width, height) through its matrix into [x0, y0, x1, y1] on
     * the view. With translate (50, 30) and scale 2, a 40 x 10 sticker gives [50, 30, 130, 50].
     * After a rotation these are two opposite corners, not an upright box.
     */
    private fun corners(sticker: TextSticker): FloatArray {
        val pts = floatArrayOf(0f, 0f, sticker.width.toFloat(), sticker.height.toFloat())
        sticker.matrix.mapPoints(pts)
        return pts
    }

    @Test
    fun addTextMoveScaleEditAndDelete() {
        fontsOnDevice()
        serviceRuns()
        val text = openText()
        // No sticker yet: the screen asks for the first text at once.
        idleUntil("edit dialog") { editDialog() != null }
        typeAndDone("")
        // The empty text leaves the dialog open.
        assertTrue("an empty text is not accepted", editDialog() != null)
        typeAndDone("Hello")
        val stickers = text.binding!!.stickerView
        idleUntil("sticker") { stickers.stickers.size == 1 }
        val sticker = stickers.stickers[0] as TextSticker
        assertEquals("Hello", sticker.model.text)
        assertEquals(1, text.textViewModel.textModels.size)
        // The first text takes the KeepCalm font from the unpacked pack, matched by the end of its
        // path.
        assertTrue(text.textViewModel.textModels.values.single().textStyle.font.font.endsWith("text/Fonts/Sans Serif/KeepCalm.ttf"))

        // move
        val before = Matrix(sticker.matrix)
        // The copy above is needed because the drag changes sticker.matrix, and the comparison
        // needs its old values.
        val c = corners(sticker)
        val mid = floatArrayOf((c[0] + c[2]) / 2, (c[1] + c[3]) / 2)
        touch(stickers, MotionEvent.ACTION_DOWN to mid, MotionEvent.ACTION_MOVE to floatArrayOf(mid[0] + 20, mid[1] + 10),
            MotionEvent.ACTION_UP to floatArrayOf(mid[0] + 20, mid[1] + 10))
        val moved = FloatArray(9).also { sticker.matrix.getValues(it) }
        val was = FloatArray(9).also { before.getValues(it) }
        // The drag of 20 x 10 from the centre must shift the translation x by 20, within half a
        // pixel.
        assertEquals(was[Matrix.MTRANS_X] + 20, moved[Matrix.MTRANS_X], 0.5f)
        // scale and rotate with the lower-right handle
        val handle = corners(sticker).let { floatArrayOf(it[2], it[3]) }
        touch(stickers, MotionEvent.ACTION_DOWN to handle, MotionEvent.ACTION_MOVE to floatArrayOf(handle[0] + 30, handle[1] + 60),
            MotionEvent.ACTION_UP to floatArrayOf(handle[0] + 30, handle[1] + 60))
        val scaled = FloatArray(9).also { sticker.matrix.getValues(it) }
        // A plain move or uniform scale leaves MSKEW_X as it was, so a change shows that the
        // handle drag also rotated the sticker.
        assertNotEquals(moved[Matrix.MSKEW_X], scaled[Matrix.MSKEW_X], 0.001f)

        // a double tap opens the edit dialog with the sticker's text; the typed text replaces it
        val centre = corners(sticker).let { floatArrayOf((it[0] + it[2]) / 2, (it[1] + it[3]) / 2) }
        // Two tap pairs at the sticker's centre, back to back, count as the double tap.
        repeat(2) { touch(stickers, MotionEvent.ACTION_DOWN to centre, MotionEvent.ACTION_UP to centre) }
        idleUntil("edit dialog for the sticker") { editDialog() != null }
        assertEquals("Hello", (editDialog()!!.binding as EditDialogBinding).editText.text.toString())
        typeAndDone("World")
        // The same sticker object is expected to hold the new text; no new sticker is created.
        idleUntil("text replaced") { sticker.model.text == "World" }
        assertEquals("World", text.textViewModel.textModels.values.single().text)

        // delete with the upper-left handle
        val topLeft = FloatArray(2).also { sticker.matrix.mapPoints(it) }
        touch(stickers, MotionEvent.ACTION_DOWN to topLeft, MotionEvent.ACTION_UP to topLeft)
        // Checked with no looper run, so the removal must happen during the touch dispatch itself.
        assertTrue(stickers.stickers.isEmpty())
        assertTrue(text.textViewModel.textModels.isEmpty())
    }

    @Test
    fun missingFontsAreDownloadedByTheForegroundServiceAndUnzipped() {
        // No fontsOnDevice() here, so the missing fonts make the screen download them from this
        // server.
        val server = fileServer()
        try {
            val service = serviceRuns()
            openText()
            idleUntil("fonts downloaded, edit dialog asked for") { editDialog() != null }
            // The recorded request paths are compared with "/" in front, so the download must have
            // asked for text/Fonts.zip.
            assertTrue("/text/Fonts.zip" in server.requests.map { "/$it" })
            assertTrue(File(app.filesDir, "text/Fonts/Sans Serif/KeepCalm.ttf").length() > 0)
            assertTrue(File(app.filesDir, "text/Fonts/Mono/Mono.ttf").exists())
            // it ran in the foreground with its notification, and stops itself once the success event is sent
            assertNotEquals(0, shadowOf(service).lastForegroundNotificationId)
            idleUntil("service stopped") { shadowOf(service).isForegroundStopped && shadowOf(service).isStoppedBySelf }
            typeAndDone("Downloaded")
            // The dialog must close and exactly one sticker must appear, drawn in the font that
            // was just downloaded.
            idleUntil("sticker in the downloaded font") { editDialog() == null && (navHost.childFragmentManager.fragments
                .filterIsInstance<TextFragment>().single().binding!!.stickerView.stickers.size == 1) }
        } finally {
            // Stopped in finally so the server goes down even when an assertion fails.
            server.stop()
        }
    }

    @Test
    fun aFailedFontDownloadShowsTheConnectionError() {
        // a file server that drops the connection once the download dialog is up
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { server ->
            server.soTimeout = 10_000
            System.setProperty("pictro.files.url", "http://127.0.0.1:${server.localPort}")
            serviceRuns()
            val text = openText()
            idleUntil("download dialog") { text.dialog?.isShowing == true }
            // The connection is accepted and closed at once, so the download ends with no
            // response.
            server.accept().close()
            idleUntil("error shown") {
                // Compared against the string resource, so the check follows the app's wording.
                text.dialog?.binding?.titleText?.text?.toString() == app.getString(R.string.connection_error)
            }
            assertEquals(View.VISIBLE, text.dialog!!.binding.retryButton.visibility)
            // The failed download must leave no Fonts directory behind.
            assertFalse(File(app.filesDir, "text/Fonts").exists())
        }
    }

    /**
     * Depth-first over the whole fragment tree, with each parent listed before its children.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The resumed fragment of that class anywhere under the editor's nav host. */
    private inline fun <reified T : Fragment> shown(): T? =
        all(navHost.childFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null }

    /**
     * Pre-order list of the view and all of its descendants.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private inline fun <reified T : View> View.find(): List<T> = views(this).filterIsInstance<T>()

    /**
     * Waits until the position is bound, clicks it, then runs what the click posted without moving
     * the looper's clock.
     */
    private fun clickItem(list: RecyclerView, position: Int) {
        idleUntil("list item $position") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A text typed in the first edit dialog; returns its sticker once it is on the photo. */
    private fun addText(text: TextFragment, words: String): TextSticker {
        idleUntil("edit dialog") { editDialog() != null }
        typeAndDone(words)
        idleUntil("sticker") { text.binding!!.stickerView.stickers.size == 1 }
        return text.binding!!.stickerView.stickers[0] as TextSticker
    }

    @Test
    fun pickingAPresetTemplateAddsItsTextInItsStyle() {
        fontsOnDevice()
        serviceRuns()
        val text = openText()
        idleUntil("edit dialog") { editDialog() != null }
        (editDialog()!!.binding as EditDialogBinding).closeButton.performClick()
        var templates: TemplateListFragment? = null
        // The lambda also stores the fragment it finds, and it requires the dialog to be gone.
        idleUntil("preset templates") { templates = shown(); templates != null && editDialog() == null }
        // the first category of presets.json is Basic: Hello, Good Day, Sale
        val list = templates!!.requireView().find<RecyclerView>().single()
        // The first preset category has three items, so position 1 is "Good Day".
        assertEquals(3, list.adapter!!.itemCount)
        clickItem(list, 1)
        val stickers = text.binding!!.stickerView
        idleUntil("preset sticker") { stickers.stickers.size == 1 }
        val model = (stickers.stickers[0] as TextSticker).model
        // Good Day uses style 2 of styles.json: a yellow-orange gradient with a shadow
        assertEquals("Good Day", model.text)
        assertEquals(Color.parseColor("#ffeb3b"), model.shaderColor1)
        assertEquals(Color.parseColor("#ff9800"), model.shaderColor2)
        assertTrue(model.showShadow)
        idleUntil("style tabs for the new sticker") { shown<EditorTextFragment>() != null }
    }

    @Test
    fun styleTabsChangeTheSelectedSticker() {
        fontsOnDevice()
        serviceRuns()
        val text = openText()
        val model = addText(text, "Hello").model
        idleUntil("style tabs") { shown<EditorTextFragment>() != null }
        val pager = shown<EditorTextFragment>()!!.requireView().find<ViewPager2>().single()
        // Changes the page without smooth scrolling, then runs due work so the page's fragment is
        // created.
        fun page(i: Int) { pager.setCurrentItem(i, false); shadowOf(Looper.getMainLooper()).idle() }

        // Styles: item 0 is "none", item 1 style 1 (the default white); item 2 is style 2, a gradient with a shadow
        page(0)
        idleUntil("styles") { shown<StylesFragment>() != null }
        // Position 2 is style 2, which the checks below identify by its gradient and shadow.
        clickItem(shown<StylesFragment>()!!.requireView().find<RecyclerView>().single(), 2)
        idleUntil("style applied") { model.shaderColor1 == Color.parseColor("#ffeb3b") }
        assertEquals(Color.parseColor("#ff9800"), model.shaderColor2)
        assertTrue(model.showShadow)

        // Colour, text: the third colour of the first list, #F7971E to #FFD200
        page(2)
        idleUntil("text colours") { shown<ColorTextFragment>() != null }
        // The colour page holds more than one list; the first is the text colour list.
        clickItem(shown<ColorTextFragment>()!!.requireView().find<RecyclerView>().first(), 2)
        idleUntil("colour applied") { model.shaderColor1 == Color.parseColor("#F7971E") }
        assertEquals(Color.parseColor("#FFD200"), model.shaderColor2)

        // Shadow: the switch turns it off
        page(3)
        idleUntil("shadow") { shown<ShadowFragment>() != null }
        val switch = shown<ShadowFragment>()!!.requireView().find<CompoundButton>().single()
        assertTrue(switch.isChecked)
        // Setting isChecked in code fires the switch's listener, which is expected to clear
        // showShadow.
        switch.isChecked = false
        idleUntil("shadow off") { !model.showShadow }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun applyDrawsTheTextIntoTheSessionImage() {
        fontsOnDevice()
        serviceRuns()
        val text = openText()
        val session = ((app as BaseApplication).generatedComponent() as AppProviderModule).editingSessionProvider.get()
        val sticker = addText(text, "WWWW")
        val view = text.binding!!.stickerView
        // the sticker's box, from the sticker view onto the 120 x 80 photo
        val box = corners(sticker).mapIndexed { i, v -> v / (if (i % 2 == 0) view.width else view.height) * (if (i % 2 == 0) 120 else 80) }
        val before = session.currentBitmap
        // The bottom bar's left button applies the text to the session image.
        text.binding!!.bottomBar.leftButton.performClick()
        idleUntil("session image updated") { session.currentBitmap !== before }
        val image = session.currentBitmap!!
        assertEquals(120 to 80, image.width to image.height)
        // white text on the blue photo: every light pixel lies in the sticker's box, and there are some
        val light = (0 until 120).flatMap { x -> (0 until 80).map { y -> x to y } }.filter { (x, y) -> Color.red(image.getPixel(x, y)) > 100 }
        assertTrue("text pixels: ${light.size}", light.size > 20)
        // Each light pixel must lie inside the box, with 1 pixel of slack. The box is read as
        // [left, top, right, bottom], which holds only while the sticker is not rotated.
        assertTrue(light.all { (x, y) -> x >= box[0] - 1 && x <= box[2] + 1 && y >= box[1] - 1 && y <= box[3] + 1 })
    }
}
