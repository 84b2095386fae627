/*
 * Drives the editor's sticker screen under Robolectric. Each test seeds the editing session with
 * an 80 x 60 solid-coloured JPEG, opens EditorActivity on the "stickers" destination and waits
 * until the packs and the photo have arrived. The tests then check the pack list, tap a sticker on
 * a pack's pager page and drag it with synthetic touches on StickerView. After the title bar's
 * left button they check either the colours of the new session bitmap or the premium prompt. All
 * waiting goes through runLooperUntil with 50 ms looper steps, so delays fire while real time lets
 * background threads finish.
 */
package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.sticker.StickerFragment
import ai.prinolix.photoeditor.framework.models.InAppImage
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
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
import java.io.File
import java.time.Duration
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.sticker2.StickerFragment2
import app.sticker2.StickerListAdapter
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView
import org.junit.Assert.assertTrue
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class StickerTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * The tests read currentBitmap from this object after Apply, so they rely on the provider
     * handing out the session the screen itself uses.
     */
    private val session = (app.generatedComponent() as AppProviderModule).editingSessionProvider.get()

    /** Opens the editor on a photo of our own the way the gallery does, with [destination] as the feature. */
    private fun open(destination: String): Fragment? {
        // mkdirs comes first because outputStream() on a file in a missing directory throws.
        val dir = File(app.filesDir, "session").apply { mkdirs() }
        val photo = File(dir, "photo.jpg")
        photo.outputStream().use {
            // The photo is a known size and colour; the apply test checks both, size 80 x 60 and
            // pixel (1, 1) still near rgb(120, 80, 40).
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(120, 80, 40)) }
                .compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        // runBlocking makes the session hold this photo before the activity is built, so the
        // editor opens on it.
        runBlocking { session.initSessionFromInAppFile(InAppImage(photo.path, dir.path)) }
        val intent = Intent(app, EditorActivity::class.java).putExtra("destination", destination).putExtra("refresh", false)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        // The condition is never true, so this always runs the full 3 s of real time, moving the
        // looper on 50 ms per round.
        idle(3000)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
        // The cast fails if the "destination" extra did not route the editor to the sticker
        // screen.
        val sticker = host.childFragmentManager.primaryNavigationFragment as StickerFragment
        // the packs and the photo reach the screen from other threads
        until(10000) { sticker.viewModel.features.value != null && sticker.currentBitmap != null }
        return sticker
    }

    /**
     * Always returns false after the whole period, since the condition never holds.
     */
    private fun idle(ms: Long) = runLooperUntil(ms, Duration.ofMillis(50)) { false }

    private fun until(ms: Long, done: () -> Boolean) = runLooperUntil(ms, Duration.ofMillis(50), done)

    @Test
    fun stickerScreenListsThePacksOfTheStickerJson() {
        val sticker = open("stickers") as StickerFragment
        val packs = sticker.viewModel.features.value!!
        // Order matters: the packs must come in this order, with only "badges" premium.
        assertEquals(listOf("shapes" to false, "badges" to true), packs.map { it.tag to it.isPremium })
    }

    /** Taps sticker [index] of the pack [tag] on the sticker screen's pager. */
    private fun tapSticker(sticker: StickerFragment, tag: String, index: Int) {
        val pager = sticker.binding!!.viewPager
        // The pager is moved to the pack's page so that its StickerFragment2 gets created and laid
        // out.
        pager.currentItem = sticker.viewModel.features.value!!.indexOfFirst { it.tag == tag }
        var list: RecyclerView? = null
        until(5000) {
            // More than one pager page can be alive at once, so the list is picked by its
            // adapter's featureItem tag, not by position.
            list = sticker.childFragmentManager.fragments.filterIsInstance<StickerFragment2>()
                .mapNotNull { it.view?.let(::recycler) }
                .firstOrNull { (it.adapter as StickerListAdapter).featureItem.tag == tag }
            // A view holder exists only once layout has bound that adapter position, which is when
            // a click can reach it.
            list?.findViewHolderForAdapterPosition(index) != null
        }
        list!!.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // Lets the work posted by the click run, including 500 ms of looper delays, before the
        // caller looks at the placed stickers.
        idle(500)
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * RecyclerView met, or null.
     */
    private fun recycler(v: android.view.View): RecyclerView? = v as? RecyclerView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    /**
     * StickerView keeps its stickers in a private field named "stickers"; it is read by
     * reflection, so a rename of that field breaks this helper.
     */
    @Suppress("UNCHECKED_CAST")
    private fun placed(view: StickerView): List<Sticker> =
        StickerView::class.java.getDeclaredField("stickers").apply { isAccessible = true }.get(view) as List<Sticker>

    private fun touch(view: StickerView, vararg points: Pair<Int, FloatArray>) {
        val t = SystemClock.uptimeMillis()
        // All events share down time t and event time t + 200 with meta state 0, and are
        // dispatched in the order given.
        points.forEach { (action, xy) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, action, xy[0], xy[1], 0)) }
    }

    /**
     * Compares the red, green and blue bytes (shifts 16, 8 and 0) and ignores alpha. Each channel
     * must differ by less than 8, for example 0x787850 against 0x7B7850 differs by 3 in red and
     * passes.
     */
    private fun near(a: Int, b: Int) = listOf(16, 8, 0).all { Math.abs((a shr it and 255) - (b shr it and 255)) < 8 }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFreeStickerIsPlacedMovedScaledAndDrawnIntoThePhotoOnApply() {
        val sticker = open("stickers") as StickerFragment
        tapSticker(sticker, "shapes", 1)
        val view = sticker.binding!!.stickerView
        // single() also asserts that the one tap placed exactly one sticker.
        val square = placed(view).single()
        assertEquals(1, sticker.viewModel.selectionMap.size)

        // one finger moves it by 10 x 5
        val c = square.mappedCenter()
        touch(view, MotionEvent.ACTION_DOWN to c, MotionEvent.ACTION_MOVE to floatArrayOf(c[0] + 10, c[1] + 5),
            MotionEvent.ACTION_UP to floatArrayOf(c[0] + 10, c[1] + 5))
        // Only x is checked, within half a pixel of the 10 pixel move.
        assertEquals(c[0] + 10, square.mappedCenter()[0], 0.5f)
        // the lower-right handle, pulled away from the centre, makes it larger
        val size = { square.mappedCorners().let { it[6] - it[0] } }
        val before = size()
        val h = square.mappedCorners().let { floatArrayOf(it[6], it[7]) }
        touch(view, MotionEvent.ACTION_DOWN to h, MotionEvent.ACTION_MOVE to floatArrayOf(h[0] + 20, h[1] + 15),
            MotionEvent.ACTION_UP to floatArrayOf(h[0] + 20, h[1] + 15))
        // Pulling the handle 20 x 15 outward must grow the measured width by more than a fifth.
        assertTrue(size() > before * 1.2f)

        // Apply: the square, in its own colour, lands in the session image where it stands on the view
        val colour = app.assets.open("stickers/shapes/square.png").use { BitmapFactory.decodeStream(it) }.let { it.getPixel(it.width / 2, it.height / 2) }
        val mid = square.mappedCenter()
        // The old reference is kept so the wait below can tell when the session holds a new bitmap
        // object.
        val old = session.currentBitmap
        sticker.binding!!.titleBar.leftButton.performClick()
        // The check is by identity, so only a new bitmap ends the wait; drawing into the old one
        // in place would time out.
        until(10000) { session.currentBitmap !== old }
        val image = session.currentBitmap!!
        assertEquals(80 to 60, image.width to image.height)
        // (the photo went through JPEG, so colours are compared within a few levels)
        assertTrue(near(colour, image.getPixel((mid[0] / view.width * 80).toInt(), (mid[1] / view.height * 60).toInt())))
        // Pixel (1, 1) lies outside the sticker, so it must keep the photo's colour.
        assertTrue(near(Color.rgb(120, 80, 40), image.getPixel(1, 1)))
    }

    @Test
    fun applyingAPremiumStickerAsksForPremiumWhileUnpaid() {
        val sticker = open("stickers") as StickerFragment
        tapSticker(sticker, "badges", 0)
        // single() also requires exactly one selected sticker after the tap.
        assertTrue(sticker.viewModel.selectionMap.values.single().isPremium)
        sticker.binding!!.titleBar.leftButton.performClick()
        // the screen asks after its 300 ms debounce, in looper time
        until(5000) { sticker.sharedViewModel.textEventView.value != null }
        val ask = sticker.sharedViewModel.textEventView.value!!
        // The request carries "stickers" as its content, naming the feature that asked for
        // premium.
        assertEquals("stickers", ask.content)
        assertTrue(ask.handled)
    }
}
