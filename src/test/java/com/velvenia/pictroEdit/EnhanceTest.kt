/*
 * Drives the enhance and cartoon-style editor screens under Robolectric, against a local inference
 * server that is started before each test and stopped after it. Each test writes a small JPEG into
 * the editing session, opens EditorActivity and navigates to the feature. It then taps list items
 * and polls the view model's state until the result, dialog or banner appears. The server's
 * recorded request names show which model was called. Pixel distances show that the applied image
 * is closer to the cached result than to the original photo.
 */
package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorFragment
import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.framework.models.InAppImage
import ai.prinolix.photoeditor.sellelix.ui.SellelixFragment
import app.sellelix.model.SellelixItem
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.di.AppProviderModule
import app.editing.session.initSessionFromInAppFile
import app.enhance.ui.EnhanceFeatureItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.inference.InferenceStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EnhanceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = InferenceStandIn(0)
    /**
     * Resolved lazily from the application's generated component on first use, so open(), the
     * waits and the assertions all read one session object.
     */
    private val session by lazy {
        ((app as app.di.BaseApplication).generatedComponent() as AppProviderModule).editingSessionProvider.get()
    }

    @Before
    fun startServer() {
        server.start()
        // Set after start(), so the property carries the address of a listening server, and the
        // screens' requests reach it.
        System.setProperty("pictro.inference.url", server.url())
    }

    @After
    fun stopServer() = server.stop()


    /** A photo of our own in the session, the editor opened with the feature as its destination, then the feature's action. */
    private fun open(destination: String, action: Int, skin: Boolean = true): Fragment {
        // The same folder is both where the photo is written and the folder passed to InAppImage.
        val dir = File(app.filesDir, "session").apply { mkdirs() }
        val photo = File(dir, "photo.jpg")
        photo.outputStream().use {
            Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888).apply {
                // The skin flag picks the background tone, and a blue block covers x 30–65, y
                // 10–53. The no-face test relies on the false variant.
                eraseColor(if (skin) Color.rgb(200, 150, 120) else Color.rgb(40, 160, 60))
                for (x in 30 until 66) for (y in 10 until 54) setPixel(x, y, Color.rgb(60, 80, 160))
            }.compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        // runBlocking makes the session hold the photo before the activity is built and asks for
        // it.
        runBlocking { session.initSessionFromInAppFile(InAppImage(photo.path, dir.path)) }
        val intent = Intent(app, EditorActivity::class.java).putExtra("destination", destination)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        // Lets the activity's posted startup work run before the nav host is looked up.
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
        // Navigating by the action id and then idling makes the feature screen the primary
        // navigation fragment returned below.
        host.navController.navigate(action)
        idle()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Runs only main-looper tasks that are due now and does not wait for background threads, which
     * is why the tests pair it with waitFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, check: () -> Boolean) {
        // Checks once first, so a condition that already holds costs nothing. Otherwise it runs
        // the looper with a 10_000 limit, and a false return fails with the label.
        if (!check()) assertTrue("timed out waiting for $what", runLooperUntil(10_000, done = check))
    }

    /** Sum of the channel differences of two same-sized bitmaps. */
    private fun distance(a: Bitmap, b: Bitmap): Long {
        // A Long, because the per-pixel sum over the 96×64 photo can reach 6144 × 765.
        var d = 0L
        for (x in 0 until a.width) for (y in 0 until a.height) {
            val p = a.getPixel(x, y); val q = b.getPixel(x, y)
            // Alpha is ignored. For example, (200,150,120) against (60,80,160) adds 140 + 70 + 40
            // = 250. b must be at least a's size, or getPixel throws.
            d += Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q)) + Math.abs(Color.blue(p) - Color.blue(q))
        }
        return d
    }

    /**
     * Returns the index of the first Item whose itemType name matches, or -1 when none does.
     * Non-Item entries are skipped but still counted in the index.
     */
    private fun EnhanceEditorFragment.item(type: String) =
        viewModel.state.value.enhanceFeatureItems.indexOfFirst { it is EnhanceFeatureItem.Item && it.itemType.name == type }

    /**
     * Throws ClassCastException when the entry is not an Item. A null cachedImage means no result
     * has arrived for that position.
     */
    private fun EnhanceEditorFragment.cached(position: Int) =
        (viewModel.state.value.enhanceFeatureItems[position] as EnhanceFeatureItem.Item).cachedImage

    @Test
    fun enhanceSendsThePhotoToItsModelShowsCachesAndReusesTheResultAndApplyPutsItInTheSession() {
        val screen = open("enhance", R.id.editor_to_enhance_editor) as EnhanceEditorFragment
        // Waits for the 7 entries the loaded screen lists, then idles so the RecyclerView binds
        // them before any tap.
        waitFor("items") { screen.viewModel.state.value.enhanceFeatureItems.size == 7 }
        idle()
        val list = screen.binding!!.bgRvFeatures
        val enhance = screen.item("Enhance")
        // Saved so that apply can be detected: it replaces the session's current path.
        val before = session.currentPath

        tapItem(list, enhance)
        waitFor("result") { screen.cached(enhance) != null }
        idle()
        // A single request named enhance shows that the tap reached the model once.
        assertEquals(listOf("enhance"), server.requests)
        assertTrue(File(screen.cached(enhance)!!).exists())
        // While a result is shown, the compare view replaces the plain base image.
        assertEquals(View.VISIBLE, screen.binding!!.compareContainer.visibility)
        assertEquals(View.GONE, screen.binding!!.baseImageView.visibility)

        tapItem(list, 0) // none
        waitFor("base image") { screen.binding!!.baseImageView.visibility == View.VISIBLE }
        tapItem(list, enhance) // the cached result again, with no new request
        // Selection is checked by id, because reselecting serves the cached file. The request
        // count staying at 1 below then shows there was no second call.
        waitFor("reselect") { screen.viewModel.state.value.selectedItemId == screen.viewModel.state.value.enhanceFeatureItems[enhance].id }
        idle()
        assertEquals(1, server.requests.size)
        waitFor("compare shown") { screen.binding!!.compareContainer.visibility == View.VISIBLE }

        screen.binding!!.bottomBar.leftButton.performClick() // the apply button (callback 2 -> onDismiss)
        // Apply finishes asynchronously, and a new current path marks that the session took the
        // result.
        waitFor("applied") { session.currentPath != before }
        val applied = BitmapFactory.decodeFile(session.currentPath)
        val original = BitmapFactory.decodeFile(before)
        val result = BitmapFactory.decodeFile(screen.cached(enhance))
        assertEquals(original.width, applied.width)
        // Same width plus being nearer the result than the original shows that the enhanced
        // pixels, not the photo's, were written.
        assertTrue(distance(applied, result) < distance(applied, original))
        assertTrue(session.canUndo.value)
    }

    @Test
    fun premiumItemWhileUnpaidAsksForPremiumAndSendsNothing() {
        val screen = open("enhance", R.id.editor_to_enhance_editor) as EnhanceEditorFragment
        waitFor("items") { screen.viewModel.state.value.enhanceFeatureItems.size == 7 }
        idle()
        val retouch = screen.item("EnhancePlus")
        // The entry must be flagged premium for the test's premise to hold.
        assertTrue((screen.viewModel.state.value.enhanceFeatureItems[retouch] as EnhanceFeatureItem.Item).premium)

        tapItem(screen.binding!!.bgRvFeatures, retouch)
        // The screen's ask (navigateToPremium) is read before the main looper runs it and opens the
        // premium screen.
        val deadline = System.currentTimeMillis() + 10_000
        // Sleeping without idling the main looper keeps the premium screen from opening while the
        // state is read. If the deadline passes, the assertion below fails.
        while (screen.viewModel.state.value.navigateToPremium == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(true, screen.viewModel.state.value.navigateToPremium?.content)
        // Nothing reached the server and no result was cached, so an unpaid tap stops before the
        // model is called.
        assertTrue(server.requests.isEmpty())
        assertEquals(null, screen.cached(retouch))
    }

    @Test
    fun serverFailureShowsTheErrorDialog() {
        // With the server stopped, the inference property still points at its closed address, so
        // the enhance request fails.
        server.stop()
        val screen = open("enhance", R.id.editor_to_enhance_editor) as EnhanceEditorFragment
        waitFor("items") { screen.viewModel.state.value.enhanceFeatureItems.size == 7 }
        idle()
        val enhance = screen.item("Enhance")

        tapItem(screen.binding!!.bgRvFeatures, enhance)
        waitFor("error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is app.dialog.error.ErrorDialog)
        // Title and message must match the server-error strings, not any other error text.
        assertEquals(dialog.context.getString(R.string.server_error_title), dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(dialog.context.getString(R.string.server_error_msg), dialog.findViewById<TextView>(R.id.tvMsg).text.toString())
        assertEquals(null, screen.cached(enhance))
        val close = dialog.findViewById<TextView>(R.id.btnDiscard)
        assertEquals(dialog.context.getString(R.string.close), close.text.toString())
        // The discard button, labelled close, dismisses the dialog.
        close.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cartoonStyleFindsTheFaceSendsThePhotoToVtoonifyAndApplyPutsItInTheSession() {
        val screen = open("sellelix", R.id.editor_to_sellelix) as SellelixFragment
        val vm = screen.viewModel
        // Waits for the 4 entries of the style list before reading the face result.
        waitFor("items") { vm.state.value.sellelixItems.size == 4 }
        idle()
        // The skin-toned photo counts as having a face, so the no-face banner stays hidden.
        assertTrue(vm.state.value.faceDetected)
        assertEquals(View.GONE, screen.binding!!.faceDetectionBanner.visibility)
        // The first image item with itemType 1. indexOfFirst gives -1 if there is none, which
        // would make the lookups below throw.
        val twoD = vm.state.value.sellelixItems.indexOfFirst { it is SellelixItem.ImageItem && it.itemType == 1 }
        val before = session.currentPath

        tapItem(screen.binding!!.featuresList, twoD)
        waitFor("cartoon") { (vm.state.value.sellelixItems[twoD] as SellelixItem.ImageItem).cachedImage != null }
        // The style request goes to the model named vtoonify, and only once.
        assertEquals(listOf("vtoonify"), server.requests)
        // Decoded before apply, while the cached path is still on the item.
        val result = BitmapFactory.decodeFile((vm.state.value.sellelixItems[twoD] as SellelixItem.ImageItem).cachedImage)
        idle()

        screen.binding!!.bottomBar.leftButton.performClick() // apply
        waitFor("applied") { session.currentPath != before }
        val applied = BitmapFactory.decodeFile(session.currentPath)
        assertTrue(distance(applied, result) < distance(applied, BitmapFactory.decodeFile(before)))
    }

    @Test
    fun cartoonPreviewShowsThePickedResultAndNoneShowsThePhotoAgain() {
        val screen = open("sellelix", R.id.editor_to_sellelix) as SellelixFragment
        val vm = screen.viewModel
        waitFor("items") { vm.state.value.sellelixItems.size == 4 }
        idle()
        val twoD = vm.state.value.sellelixItems.indexOfFirst { it is SellelixItem.ImageItem && it.itemType == 1 }
        // Reads the bitmap the preview ImageView draws. It assumes the drawable is a
        // BitmapDrawable and throws otherwise.
        fun shown() = (screen.binding!!.baseImage.drawable as android.graphics.drawable.BitmapDrawable).bitmap

        tapItem(screen.binding!!.featuresList, twoD)
        waitFor("cartoon") { (vm.state.value.sellelixItems[twoD] as SellelixItem.ImageItem).cachedImage != null }
        idle()
        val result = BitmapFactory.decodeFile((vm.state.value.sellelixItems[twoD] as SellelixItem.ImageItem).cachedImage)
        // A distance of zero means every pixel of the preview equals the decoded result.
        waitFor("cartoon shown") { distance(shown(), result) == 0L }

        tapItem(screen.binding!!.featuresList, 0) // none
        // Identity rather than pixel equality: after none, the view holds the state's baseImage
        // object itself.
        waitFor("photo again") { shown() === vm.state.value.baseImage }
    }

    @Test
    fun cartoonStylesWithoutAFaceShowTheNoFaceBanner() {
        // The green background with the blue block gives the detector no face.
        val screen = open("sellelix", R.id.editor_to_sellelix, skin = false) as SellelixFragment
        waitFor("items") { screen.viewModel.state.value.sellelixItems.size == 4 }
        assertEquals(false, screen.viewModel.state.value.faceDetected)
        // the screen's state collector shows the banner on the main thread
        waitFor("no-face banner") { screen.binding!!.faceDetectionBanner.visibility == View.VISIBLE }
    }
}
