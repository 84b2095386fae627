/*
 * Drives the editor's object-remover and clothes screens end to end under Robolectric with native
 * graphics, against a local InferenceStandIn server whose request log the tests check. Each test
 * writes a synthetic 96 x 64 photo into the editing session, launches EditorActivity with a
 * destination extra, and takes the navigation host's primary fragment as the screen under test.
 * Asynchronous results are awaited through waitFor, which polls a condition while the main looper
 * runs. Brush input either reaches the view model's end-of-stroke callback directly or arrives as
 * synthetic touch events mapped from photo pixels to view coordinates.
 */
package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.clothes.ClothesFragment
import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.framework.models.InAppImage
import ai.prinolix.photoeditor.remove.ui.RemoverFragment
import adjustments.AdjustmentsFragment
import ai.prinolix.custom.ui.main.MainFragment
import ai.prinolix.custom.ui.usergallery.UserGalleryFragment
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import app.brush.BrushPainter
import app.clothes.custom.ClothesCustomFragment
import graphics.util.aspectVertices
import image.geometry.Dimensions
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.config.RemoteConfigManager
import app.di.AppProviderModule
import app.editing.session.initSessionFromInAppFile
import app.ui.hilt.PrintsFragment
import app.bitmap.source.ImageSource
import app.editor.items.SelectionAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.inference.InferenceStandIn
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClothesRemoverTest {

    /**
     * The Robolectric application. The component below is read lazily, so the cast to
     * BaseApplication only happens on first use inside a test.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The tests compare server.requests with the expected request names, in order, to check which
     * calls each screen made.
     */
    private val server = InferenceStandIn(0)
    private val component by lazy { (app as app.di.BaseApplication).generatedComponent() as AppProviderModule }
    /**
     * The editing session that the screens and the tests share. open() fills it, and the apply
     * steps are checked through its currentPath.
     */
    private val session by lazy { component.editingSessionProvider.get() }
    /**
     * Set by open(). premiumOpened, sub and the navigation checks read it, so they may only run
     * after open().
     */
    private lateinit var host: NavHostFragment

    @Before
    fun startServer() {
        server.start()
        // The URL is read after start() and published before any test opens a screen.
        System.setProperty("pictro.inference.url", server.url())
    }

    @After
    fun stopServer() = server.stop()

    /** Our photo: skin colour with two blue objects, one at left (16..36) and one at right (60..80). */
    private fun photo(): Bitmap = Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888).apply {
        // Background colour. Against the objects' blue (60, 80, 160), the channel differences are
        // 140 + 70 + 40 = 250, far above the threshold of 60 used by changed().
        eraseColor(Color.rgb(200, 150, 120))
        // Left object: columns 16..35 and rows 16..47, so 20 x 32 = 640 pixels. The right one has
        // the same size and starts 24 columns after this one ends.
        for (x in 16 until 36) for (y in 16 until 48) setPixel(x, y, Color.rgb(60, 80, 160))
        for (x in 60 until 80) for (y in 16 until 48) setPixel(x, y, Color.rgb(60, 80, 160))
    }

    /** Our photo in the session and the editor opened with the feature as its destination (the app's deep link). */
    private fun open(destination: String): Fragment {
        // The photo is written as lossless PNG under filesDir/session, and InAppImage gets both
        // the file path and this directory.
        val dir = File(app.filesDir, "session").apply { mkdirs() }
        val file = File(dir, "photo.png")
        file.outputStream().use { photo().compress(Bitmap.CompressFormat.PNG, 100, it) }
        // runBlocking makes the session hold the photo before the activity is built below.
        runBlocking { session.initSessionFromInAppFile(InAppImage(file.path, dir.path)) }
        val intent = Intent(app, EditorActivity::class.java).putExtra("destination", destination)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        // Lets posted navigation work run, so the feature fragment exists before the host is
        // looked up.
        idle()
        host = activity.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
        // The primary navigation fragment is the current destination. The !! fails the test at
        // once if navigation produced none.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Advances the main looper by 50 ms, running every task that falls due in that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun waitFor(what: String, check: () -> Boolean) {
        // The condition is checked once first, so one that already holds costs no looper time.
        // Otherwise runLooperUntil gets a 20 000 ms limit and a 50 ms step, and a false result
        // fails with the name of the wait.
        if (!check()) assertTrue("timed out waiting for $what", runLooperUntil(20_000, Duration.ofMillis(50), check))
    }

    private fun tap(list: RecyclerView, position: Int) {
        // An unmeasured list has no view holders. Laying it out at 4000 x 300 binds items so
        // findViewHolderForAdapterPosition can return one; the !! fails if the position is off
        // screen or -1.
        list.measure(0, 0); list.layout(0, 0, 4000, 300)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Pixels of columns [x0, x1) that differ clearly between [a] and [b]. */
    private fun changed(a: Bitmap, b: Bitmap, x0: Int, x1: Int) = (x0 until x1).sumOf { x ->
        (0 until a.height).count { y ->
            val p = a.getPixel(x, y); val q = b.getPixel(x, y)
            // Manhattan distance over RGB, with alpha ignored. A pixel counts when the three
            // channel differences sum to more than 60; for example, skin against blue gives 250.
            Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q)) + Math.abs(Color.blue(p) - Color.blue(q)) > 60
        }
    }

    /** The origins the premium screen is opened with (it may close again at once: billing is unavailable). */
    private fun premiumOpened() = mutableListOf<String?>().also { origins ->
        host.navController.addOnDestinationChangedListener { _, d, args ->
            if (d.id == R.id.purchaseParentFragment) origins += args?.getString("origin")
        }
    }

    /** A brush stroke over the left object, as the GL brush hands it over when the stroke ends. */
    private fun strokeOverLeftObject() = Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888).apply {
        // Black except for a white rectangle at columns 10..41 and rows 10..53. It encloses the
        // left object (16..35, 16..47) with a 6-pixel margin and stays clear of the right one,
        // which starts at column 60.
        eraseColor(Color.BLACK)
        for (x in 10 until 42) for (y in 10 until 54) setPixel(x, y, Color.WHITE)
    }

    /**
     * Remove flow: one server call and one try spent, only the brushed region changes, undo and
     * redo move between the two results, and apply copies the result into the session.
     */
    @Test
    fun brushedObjectIsRemovedByTheServiceCountedKeptInHistoryWithUndoRedoAndApplied() {
        val screen = open("remove") as RemoverFragment
        val vm = screen.viewModel
        waitFor("image") { vm.currentPath != null }
        val original = vm.currentPath
        val tries = vm.triesLeft
        assertEquals(50, tries) // object_remover_tries

        vm.onDrawEnded(strokeOverLeftObject()) // Robolectric has no GL: the brush's end-of-stroke callback
        screen.binding!!.undoButton.performClick() // the remove button (ActionClickListener action 1)
        // The path moving away from the original marks that the removal result is in place.
        waitFor("removal") { vm.currentPath != original }
        assertEquals(listOf("objectremover"), server.requests)
        assertEquals(tries - 1, vm.triesLeft)
        val before = BitmapFactory.decodeFile(original)
        val removed = BitmapFactory.decodeFile(vm.currentPath)
        // Columns 10..41 hold the 640 left-object pixels, and more than 60 of them must differ.
        // Columns 54..85 around the right object may have fewer than 10 changed pixels.
        assertTrue(changed(before, removed, 10, 42) > 60) // the brushed object is filled in from around it
        assertTrue(changed(before, removed, 54, 86) < 10) // the other one is kept

        val removedPath = vm.currentPath
        screen.binding!!.loadingBinding.minusButton.performClick() // undo
        waitFor("undo") { vm.currentPath == original }
        screen.binding!!.loadingBinding.plusButton.performClick() // redo
        // Redo is checked by path equality, so it must bring back the same result file rather than
        // a new one.
        waitFor("redo") { vm.currentPath == removedPath }

        val sessionBefore = session.currentPath
        vm.onDismiss() // apply (the bottom bar's apply button)
        waitFor("applied") { session.currentPath != sessionBefore }
        val applied = BitmapFactory.decodeFile(session.currentPath)
        assertTrue(changed(before, applied, 10, 42) > 60)
        // The applied image matches the removal result across all 96 columns, with fewer than 10
        // differing pixels.
        assertTrue(changed(removed, applied, 0, 96) < 10)
    }

    /** The brush paints the mask each removal sends; a removal clears it, so the next sends only its own stroke. */
    @Test
    fun aSecondRemovalSendsOnlyTheNewStroke() {
        val screen = open("remove") as RemoverFragment
        val vm = screen.viewModel
        val view = screen.binding!!.glView
        // The BrushPainter only takes dabs once it is running, so its mask is read after this
        // wait.
        waitFor("brush") { (view.brushListener as? BrushPainter)?.isRunning() == true }
        val mask = (view.brushListener as BrushPainter).maskBitmap
        // Counts mask pixels with alpha above 127 in columns [x0, x1) over all 64 rows. The left
        // half (0..47) and the right half (48..95) each hold one object.
        fun painted(x0: Int, x1: Int) = (x0 until x1).sumOf { x -> (0 until 64).count { y -> Color.alpha(mask.getPixel(x, y)) > 127 } }
        val drawn = { vm.uiStates.value!!.hasDrawing }
        // The dab is inside the check, so each poll dabs again until the mask is painted and the
        // view model reports a drawing. dab's 400 ms idle keeps repeated dabs out of double-tap
        // timing.
        waitFor("first stroke") { dab(view, 26, 32); painted(0, 48) > 0 && drawn() }
        screen.binding!!.undoButton.performClick() // remove
        // Waiting for 49 tries left, rendering over and the drawing flag cleared makes sure the
        // removal has finished before the mask is inspected.
        waitFor("first removal") { vm.triesLeft == 49 && !vm.uiStates.value!!.isRendering && !drawn() }
        assertEquals(0, painted(0, 96)) // the removal cleared the mask
        waitFor("second stroke") { dab(view, 70, 32); painted(48, 96) > 0 && drawn() }
        // The second dab lands at column 70, so any painted pixel in the left half would be a
        // leftover of the first stroke.
        assertEquals(0, painted(0, 48)) // the mask the second removal sends holds only the new stroke
        screen.binding!!.undoButton.performClick()
        waitFor("second removal") { vm.triesLeft == 48 }
        // One request per removal, and the tries count fell by exactly one each time (50 to 49 to
        // 48).
        assertEquals(listOf("objectremover", "objectremover"), server.requests)
    }

    @Test
    fun spentTriesWhileUnpaidAskForPremiumAndSendNothing() {
        // Lowers object_remover_tries to 0 through the remote-config defaults. Every current value
        // is kept as a string, so the restore in finally puts back the same map.
        val config = component.remoteConfigManagerProvider.get().remoteConfig
        val defaults = config.all.mapValues { it.value.asString() as Any }
        config.setDefaultsAsync(defaults + ("object_remover_tries" to "0"))
        try {
            val screen = open("remove") as RemoverFragment
            waitFor("image") { screen.viewModel.currentPath != null }
            screen.viewModel.onDrawEnded(strokeOverLeftObject())
            // Registered before the tap, because the listener only records destinations reached
            // after it is added.
            val premium = premiumOpened()
            screen.binding!!.undoButton.performClick() // remove
            waitFor("premium") { premium.isNotEmpty() }
            // The premium screen opens with origin object_remover, and the server saw no request.
            assertEquals("object_remover", premium[0])
            assertTrue(server.requests.isEmpty())
        } finally {
            // Restoring in finally puts the defaults back even when an assertion fails.
            config.setDefaultsAsync(defaults)
        }
    }

    /** The clothes screen's option list, laid out, and the position of the option with [tag]. */
    private fun ClothesFragment.option(tag: String): Int {
        // Waits for the option list. indexOfFirst gives -1 when no option has the tag, and tap
        // then fails on the missing view holder.
        waitFor("options") { viewModel.clothesList.value?.isNotEmpty() == true }
        return viewModel.clothesList.value!!.indexOfFirst { it.effectElement.tag == tag }
    }

    private fun ClothesFragment.prints(): PrintsFragment {
        val list = binding!!.featuresRecyclerView
        waitFor("options shown") { list.adapter!!.itemCount > 0 }
        tap(list, option("texture"))
        // A child PrintsFragment with a created view is required, since list() reads its binding
        // through requireView().
        waitFor("prints") { childFragmentManager.fragments.any { it is PrintsFragment && it.view != null } }
        return childFragmentManager.fragments.first { it is PrintsFragment } as PrintsFragment
    }

    /**
     * Reads the RecyclerView through the fragment's existing data binding. The !! fails if the
     * view was not bound that way.
     */
    private fun PrintsFragment.list() = androidx.databinding.DataBindingUtil.getBinding<app.clothes2.RecyclerBinding>(requireView())!!.recyclerView

    @Test
    fun clothesMaskFromTheServicePrintsListAndAPickedPrintIsLaidOnTheClothes() {
        val screen = open("clothes") as ClothesFragment
        val vm = screen.viewModel
        // Both the mask buffer and the graph must be ready; the mask comes from the single u2net
        // request.
        waitFor("clothes mask") { (vm.clothesState().bufferA as? ImageSource.Image) != null && vm.clothesState().graph != null }
        assertEquals(listOf("u2net"), server.requests)
        val mask = (vm.clothesState().bufferA as ImageSource.Image).bitmap
        assertEquals(96 to 64, mask.width to mask.height)
        // OR-ing in 0xFF000000 forces full alpha, so only RGB is compared. (26, 32) lies inside
        // the left object and (1, 1) in the background.
        assertEquals(Color.WHITE, mask.getPixel(26, 32) or 0xFF000000.toInt()) // the segmented clothes
        assertEquals(Color.BLACK, mask.getPixel(1, 1) or 0xFF000000.toInt())

        val prints = screen.prints()
        val list = prints.list()
        waitFor("prints listed") { list.adapter!!.itemCount >= 3 }
        // The first free print is laid on the clothes when the list opens.
        waitFor("first print") { vm.printsSelection.value?.texture != null }
        // Red is expected as the first free print, laid on without any tap.
        assertEquals("Red", vm.printsSelection.value!!.texture!!.task.effectElement.name)
        val green = (0 until list.adapter!!.itemCount).first { (list.adapter as SelectionAdapter).currentList[it].effectElement.name == "Green" }
        tap(list, green)
        waitFor("picked print") { vm.printsSelection.value?.texture?.task?.effectElement?.name == "Green" }
        // bufferB holds the picked print, and its centre must be clearly green: green above 150
        // and red below 100.
        val print = (vm.clothesState().bufferB as ImageSource.Image).bitmap // the graph's print input, over the mask
        val p = print.getPixel(print.width / 2, print.height / 2)
        assertTrue(Color.green(p) > 150 && Color.red(p) < 100)
        // Still one request, so listing and laying prints sent nothing beyond the u2net mask.
        assertEquals(1, server.requests.size)
    }

    @Test
    fun premiumPrintWhileUnpaidAsksForPremiumAndLaysNothing() {
        val screen = open("clothes") as ClothesFragment
        val vm = screen.viewModel
        waitFor("clothes mask") { vm.clothesState().bufferA != null && vm.clothesState().graph != null }
        val list = screen.prints().list()
        waitFor("first print") { vm.printsSelection.value?.texture != null }
        val premium = premiumOpened()
        // Tapping Blue while unpaid must open premium with origin clothes instead of laying the
        // print.
        val blue = (list.adapter as SelectionAdapter).currentList.indexOfFirst { it.effectElement.name == "Blue" }
        tap(list, blue)
        waitFor("premium") { premium.isNotEmpty() }
        assertEquals("clothes", premium[0])
        // The selection stays on Red, so nothing new was laid.
        assertEquals("Red", vm.printsSelection.value!!.texture!!.task.effectElement.name)
    }

    /** Taps the clothes option [tag] and returns the sub-list it shows under the options. */
    private inline fun <reified T : Fragment> ClothesFragment.sub(tag: String): T {
        // Same steps as prints() but for any child type. The reified T lets the fragment search
        // test the type at run time.
        val list = binding!!.featuresRecyclerView
        waitFor("options shown") { list.adapter!!.itemCount > 0 }
        tap(list, option(tag))
        waitFor(tag) { childFragmentManager.fragments.any { it is T && it.view != null } }
        return childFragmentManager.fragments.first { it is T } as T
    }

    @Test
    fun customImageFromTheGalleryOrASearchIsLaidOnTheClothes() {
        val screen = open("clothes") as ClothesFragment
        val vm = screen.viewModel
        waitFor("clothes mask") { vm.clothesState().bufferA != null && vm.clothesState().graph != null }
        val custom = screen.sub<ClothesCustomFragment>("custom")
        custom.requireView().findViewById<View>(R.id.ivGallery).performClick()
        waitFor("user gallery") { host.childFragmentManager.fragments.any { it is UserGalleryFragment } }
        // The picked image comes back as the user gallery hands it on.
        val picked = solidPng("picked.png", 40, 30, Color.GREEN)
        val gallery = host.childFragmentManager.fragments.first { it is UserGalleryFragment } as UserGalleryFragment
        // The gallery result carries a file Uri string, while the search result below carries a
        // plain path; the screen must accept both forms under the same key.
        gallery.parentFragmentManager.setFragmentResult("customImageResult",
            bundleOf("customImage" to Uri.fromFile(picked).toString(), "customSourceType" to "Gallery"))
        gallery.dismiss()
        waitFor("custom print") { vm.printsSelection.value?.custom != null }
        assertEquals("Gallery", vm.printsSelection.value!!.custom!!.task.effectElement.tag)
        val print = (vm.clothesState().bufferB as ImageSource.Image).bitmap // the graph's print input
        // The print keeps the picked image's 40 x 30 size. The colour check allows up to 15 levels
        // of drift on each channel.
        assertEquals(40 to 30, print.width to print.height)
        val p = print.getPixel(20, 15) // saved as JPEG on the way
        assertTrue(Color.green(p) > 240 && Color.red(p) < 16 && Color.blue(p) < 16)

        // A search source hands back the file it downloaded, used as it is.
        custom.requireView().findViewById<View>(R.id.ivPixabay).performClick()
        waitFor("image search") { host.childFragmentManager.fragments.any { it is MainFragment } }
        val searched = solidPng("searched.png", 20, 20, Color.RED)
        // Set on the host's child manager, and the search screen is not dismissed here.
        host.childFragmentManager.setFragmentResult("customImageResult",
            bundleOf("customImage" to searched.path, "customSourceType" to "Pixabay"))
        waitFor("searched print") { vm.printsSelection.value?.custom?.task?.effectElement?.tag == "Pixabay" }
        // Exact red at (10, 10) shows the searched file's pixels arrive unchanged.
        assertEquals(Color.RED, (vm.clothesState().bufferB as ImageSource.Image).bitmap.getPixel(10, 10))
    }

    /**
     * A finger dab on [view] over pixel ([x], [y]) of the photo (96 x 64), unzoomed; a dab, not a
     * drag (a drag also pans the photo), and none within the double-tap time of the last.
     */
    private fun dab(view: View, x: Int, y: Int) {
        // The x coordinate goes from pixel to -1..1 across the photo, is scaled by q[6] and mapped
        // to view pixels. x = 26 gives -0.458, which with a factor of 1 lands at 0.27 of the
        // width. y is flipped and scaled by q[7]; y = 32 is the photo's centre row and maps to
        // half the height whatever the factor.
        val q = aspectVertices(Dimensions(view.width, view.height), Dimensions(96, 64), 2)
        val vx = ((x / 96f * 2 - 1) * q[6] + 1) / 2 * view.width
        val vy = (1 - (1 - y / 64f * 2) * q[7]) / 2 * view.height
        val t = SystemClock.uptimeMillis()
        // DOWN and UP 100 ms apart at one point make a tap, and the 400 ms idle lets the gesture
        // finish before another dab.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, vx, vy, 0))
        view.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, vx, vy, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    @Test
    fun drawAndEraseToggleRefineTheClothesMaskWithTheBrush() {
        val screen = open("clothes") as ClothesFragment
        val vm = screen.viewModel
        waitFor("clothes mask") { vm.clothesState().bufferA != null && vm.clothesState().graph != null }
        val mask = { (vm.clothesState().bufferA as ImageSource.Image).bitmap }
        // The adjustments sub-list opens in Draw mode, so dabs add to the mask.
        val fix = screen.sub<AdjustmentsFragment>("fix") // opens on Draw
        val view = screen.binding!!.glView
        waitFor("brush") { (view.brushListener as? BrushPainter)?.isRunning() == true }
        // (6, 32) is background left of the objects, so it starts black in the mask and must turn
        // white. (6, 10), 22 rows up, must stay black.
        waitFor("drawn") { dab(view, 6, 32); mask().getPixel(6, 32) or 0xFF000000.toInt() == Color.WHITE }
        assertEquals(Color.BLACK, mask().getPixel(6, 10) or 0xFF000000.toInt()) // only where the finger went

        fix.binding!!.secondButton.performClick() // Erase
        // In Erase mode, the dab over the left object clears that mask pixel to alpha 0.
        waitFor("erased") { dab(view, 26, 32); Color.alpha(mask().getPixel(26, 32)) == 0 }
        assertEquals(Color.WHITE, mask().getPixel(70, 32)) // the clothes around it stay
        // Identity check: the brush paints straight into the mask bitmap that the clothes state
        // holds.
        assertTrue((view.brushListener as BrushPainter).maskBitmap === mask())

        // a double tap zooms: the brush pauses for the zoom and runs again when it ends
        val t = SystemClock.uptimeMillis()
        // Two DOWN/UP pairs, 50 ms apart at the view centre, form a double tap.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            view.onTouchEvent(MotionEvent.obtain(t, t + 50L * i, action, view.width / 2f, view.height / 2f, 0))
        }
        // Checked right after the events with no idling, so the pause is seen before any later
        // task runs.
        assertEquals(false, view.brushListener!!.isRunning())
        waitFor("the brush after the zoom") { view.brushListener!!.isRunning() }
    }

    /**
     * Apply: the picture is read back from GL (GLRenderer.getEditingResult), which Robolectric
     * cannot draw; apply asks for the read-back at the photo's size and the bitmap handed back goes
     * into the session and leaves the screen. Discard asks first and leaves the session as it was.
     */
    @Test
    fun discardLeavesTheSessionApplyReadsBackAtThePhotoSizeIntoTheSession() {
        // A var, because a fresh ClothesFragment replaces it after navigating back to clothes.
        var screen = open("clothes") as ClothesFragment
        val before = session.currentPath
        val editor = screen.requireActivity()
        waitFor("clothes graph") { screen.viewModel.clothesState().graph != null }
        editor.onBackPressedDispatcher.onBackPressed()
        waitFor("discard dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // While the dialog shows, the destination is still clothes; only the discard button leaves
        // it.
        assertEquals(R.id.clothesFragment, host.navController.currentDestination?.id)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDiscard).performClick()
        waitFor("editor") { host.navController.currentDestination?.id == R.id.editorFragment }
        assertEquals(before, session.currentPath)

        // Navigating again creates a new ClothesFragment, so the screen and its view model are
        // fetched afresh.
        host.navController.navigate(R.id.editor_to_clothes)
        waitFor("clothes") { host.childFragmentManager.primaryNavigationFragment is ClothesFragment }
        screen = host.childFragmentManager.primaryNavigationFragment as ClothesFragment
        val vm = screen.viewModel
        waitFor("clothes graph") { vm.clothesState().graph != null }
        assertTrue(screen.binding!!.toolbar.menu.performIdentifierAction(R.id.action_sub_feature_download, 0)) // the toolbar's Save
        // A log line under GLRendererTAG naming 96 x 64 shows the read-back was requested at the
        // photo's size. The test then hands its own green bitmap to saveResult as the read-back.
        waitFor("read-back") { ShadowLog.getLogsForTag("GLRendererTAG").any { "Dimensions(width=96, height=64)" in it.msg } }
        vm.saveResult(Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }) // the read-back
        waitFor("applied") { session.currentPath != before && host.navController.currentDestination?.id == R.id.editorFragment }
        val applied = BitmapFactory.decodeFile(session.currentPath).getPixel(48, 32)
        // The session's new file carries the handed-back green at its centre.
        assertTrue(Color.green(applied) > 240 && Color.red(applied) < 16)
    }
}
