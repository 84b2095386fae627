/*
 * Tests sky replacement on an 80x60 photo whose top half is a light sky colour and bottom half
 * dark ground. Before each test, start brings up a local inference server and publishes its URL as
 * the pictro.inference.url system property, then places the photo in the editing session. The
 * first three tests build view models straight from the app's view-model component map and call
 * their methods without any views. The last two open EditorActivity on the "sky" destination and
 * tap through its tool list, panels, slider and action bar. Every wait goes through until, which
 * advances the main looper in 50 ms steps for up to 10 s.
 */
package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.solmevia.ui.SkyFragment
import ai.prinolix.solmevia.ui.SkyViewModel
import ai.prinolix.solmevia.ui.features.adjustment.AdjustmentsFragment
import ai.prinolix.solmevia.ui.features.sky.DaltaDorFragment
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.dravevel.task.FloatValue
import com.google.android.material.slider.Slider
import image.geometry.Dimensions
import org.junit.Assert.assertSame
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import ai.prinolix.solmevia.ui.features.sky.DaltaDorViewModel
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.di.AppProviderModule
import app.di.ViewModelComponentImpl
import app.editing.session.initSession
import app.feature.effect.EffectItemType
import app.metadata.SkyMetadata
import app.metadata.ToneMetadata
import app.sky2.SkyMetadata.BlendedSkyMetadata
import app.sky2.SkyMetadata.SkyEmptyMetadata
import app.solmevia.handlers.featureRequest
import com.velvenia.pictroEdit.ui.App
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.inference.InferenceStandIn
import java.io.File

/**
 * Sky replacement. Robolectric has no GL: these drive the view models the app's
 * view-model component builds, on a photo (light sky over dark ground) in the editing session, up
 * to the sky commands' resources.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SkyTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val component = app.generatedComponent() as AppProviderModule
    /**
     * Created with 0. The address the tests use is read back through url() after start, not fixed
     * here.
     */
    private val server = InferenceStandIn(0)

    @Before
    fun start() {
        server.start()
        // The URL is set before the session exists and before any view model is built in a test.
        System.setProperty("pictro.inference.url", server.url())
        assetFiles()
        // Rows 0 to 29 get the sky colour and rows 30 to 59 the ground, since the rectangle's
        // bottom edge at 60 is exclusive. The mask test samples row 10 and row 50, one in each
        // half.
        val photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            drawColor(Color.rgb(170, 200, 255))
            drawRect(0f, 30f, 80f, 60f, Paint().apply { color = Color.rgb(60, 40, 20) })
        }
        val file = File(app.cacheDir, "landscape.png")
        // PNG is lossless, so the quality argument has no effect, and the session reads back
        // exactly these two colours.
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        runBlocking { component.editingSessionProvider.get().initSession(Uri.fromFile(file)) }
    }

    @After
    fun stop() = server.stop()

    /**
     * Builds a new ViewModelComponentImpl on each call and looks up the provider by the class's
     * name. !! fails if the type has no binding, and cast fails if the binding yields another
     * class.
     */
    private fun <T : ViewModel> viewModel(type: Class<T>): T =
        type.cast(ViewModelComponentImpl(component, null).map()[type.name]!!.get())

    private fun until(done: () -> Boolean) = runLooperUntil(10000, Duration.ofMillis(50), done) // panel animations run

    private fun skyList(): Pair<DaltaDorViewModel, List<app.feature.effect.FeatureItem>> {
        val list = viewModel(DaltaDorViewModel::class.java)
        // selectedKey is set before the list is fetched, matching the key passed to
        // getSelectionList.
        list.selectedKey = "sky"
        // Label rows are headers, so dropping them leaves only entries that can be picked.
        return list to runBlocking { list.getSelectionList("sky") }.filter { it.type != EffectItemType.Label }
    }

    @Test
    fun skyMaskComesFromTheInferenceService() {
        val sky = viewModel(SkyViewModel::class.java)

        assertTrue(until { sky.bitmapLive.value != null })
        // Exactly one request, for "sky", shows the mask came from this server, with no retry.
        assertEquals(listOf("sky"), server.requests)
        val mask = sky.engine.skyMaskImage!!.bitmap
        assertEquals(80 to 60, mask.width to mask.height)
        // (40, 10) lies in the sky half and (40, 50) in the ground half, so the mask is white over
        // sky and black over ground.
        assertEquals(Color.WHITE, mask.getPixel(40, 10))
        assertEquals(Color.BLACK, mask.getPixel(40, 50))
    }

    @Test
    fun pickedSkyFromItsListIsAppliedThroughTheSkyCommands() {
        val sky = viewModel(SkyViewModel::class.java)
        assertTrue(until { sky.bitmapLive.value != null })
        val (list, items) = skyList()
        // Only a free sky is picked, so the selection yields a BlendedSkyMetadata request and not
        // the premium prompt.
        val free = items.first { it.effectElement.metadata.let { m -> m is SkyMetadata && !m.isPremium } }

        list.onItemSelected(free)
        assertTrue(until { list.featureRequest.value?.metadata is BlendedSkyMetadata })
        // The request is handed to the screen's model, the step the fragment would take with the
        // list's event.
        sky.featureRequest(list.featureRequest.value!!)

        assertTrue(until { sky.engine.skyImage != null })
        // Applying the sky writes its resource under filesDir at this path.
        assertTrue(File(app.filesDir, "sky/sky/clear/blue.png").exists())
    }

    @Test
    fun premiumSkyAsksForPremiumWhileUnpaid() {
        val sky = viewModel(SkyViewModel::class.java)
        // The screen's start sends its sky request now, not after this test has handed the
        // inference URL to the next one.
        assertTrue(until { sky.bitmapLive.value != null })
        val (list, items) = skyList()
        val premium = items.first { (it.effectElement.metadata as? SkyMetadata)?.isPremium == true }

        list.onItemSelected(premium)
        assertTrue(until { list.featureRequest.value != null })
        // While unpaid, a premium pick produces SkyEmptyMetadata, not a blended sky.
        assertEquals(SkyEmptyMetadata, list.featureRequest.value!!.metadata)
        sky.featureRequest(list.featureRequest.value!!)

        // skyClickLive gets a value once the screen's model handles the empty premium request.
        assertTrue(until { sky.skyClickLive.value != null })
    }

    private lateinit var editor: EditorActivity
    /**
     * The getter looks the nav host up on each access. It throws
     * UninitializedPropertyAccessException if used before openSky sets editor.
     */
    private val host get() = editor.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment

    /** The editor opened on the session photo with "sky" as its destination, the sky mask in. */
    private fun openSky(): SkyFragment {
        // The "sky" destination extra opens the editor directly on SkyFragment.
        editor = Robolectric.buildActivity(EditorActivity::class.java,
            Intent(app, EditorActivity::class.java).putExtra("destination", "sky")).setup().get()
        assertTrue(until { host.childFragmentManager.primaryNavigationFragment is SkyFragment })
        val screen = host.childFragmentManager.primaryNavigationFragment as SkyFragment
        // The mask and the tool list must both be ready before any test taps a tool.
        assertTrue(until { screen.viewModel.engine.skyMaskImage != null && screen.adapter.itemCount > 0 })
        return screen
    }

    /** Taps the screen's tool [tag] (sky, tone, fix, shift, ...). */
    private fun SkyFragment.tool(tag: String) =
        tapItem(binding!!.actionList, viewModel.featureItemsLive.value!!.indexOfFirst { it.effectElement.tag == tag })

    /** The panel the sub graph shows under the photo. */
    private val SkyFragment.panel get() = navHostFragment.childFragmentManager.primaryNavigationFragment

    /** Taps the first free entry of the sky or tone list the panel shows. */
    private inline fun <reified M> SkyFragment.pickFree(crossinline premium: (M) -> Boolean) {
        // The panel must be the list fragment at this point. The cast fails on any other panel.
        val list = panel as DaltaDorFragment
        assertTrue(until { list.listAdapter.itemCount > 0 })
        // as? M gives null for rows of another metadata type, and null is not false, so only rows
        // of type M whose premium check returns false match. indexOfFirst returns -1 when none
        // matches.
        tapItem(list.requireView().findViewById(R.id.recyclerView),
            list.listAdapter.currentList.indexOfFirst { (it.effectElement.metadata as? M)?.let(premium) == false })
    }

    /** A finger put down and lifted on [slider] at [fraction] of its width. */
    private fun touch(slider: Slider, fraction: Float) {
        // Laying the slider out 1000 px wide maps the fraction straight to x: 0.25 touches at x =
        // 250.
        slider.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        slider.layout(0, 0, 1000, 100)
        // Both events share one timestamp and position, so the slider sees a tap, not a drag.
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1000 * fraction, 50f, 0))
    }

    @Test
    fun fixPanelSharesTheSkyModelAndTheToneSliderReachesTheToneCommand() {
        val screen = openSky()
        val vm = screen.viewModel

        assertTrue(until { (screen.panel as? DaltaDorFragment)?.navArgs?.featureTag == "sky" }) // shown on opening
        screen.pickFree<SkyMetadata> { it.isPremium }
        // The sky pick builds the engine's graph, which the later tools work on.
        assertTrue(until { vm.engine.graph != null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the tools take one pick a 200 ms
        screen.tool("fix")
        assertTrue(until { screen.panel is AdjustmentsFragment })
        val fix = screen.panel as AdjustmentsFragment
        // The adjustments panel gets the very same view model instance as the screen, not a copy.
        assertSame(vm, fix.viewModel)
        fix.requireView().findViewById<View>(R.id.btnErase).performClick()
        // The erase button's effect is read back through the shared model's toolbar state.
        assertTrue(until { vm.toolbarStates.value!!.eraseSelected })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the list takes one pick a 200 ms
        screen.tool("tone")
        assertTrue(until { (screen.panel as? DaltaDorFragment)?.navArgs?.featureTag == "tone" })
        screen.pickFree<ToneMetadata> { it.isPremium }
        assertTrue(until { vm.toolbarLive.value?.tone != null })
        val slider = screen.binding!!.valueSlider.valueSlider
        touch(slider, 0.25f)
        // The tone's intensity is the slider's value truncated to an Int.
        assertTrue(until { vm.toolbarLive.value!!.tone!!.intensity == slider.value.toInt() })
        // Reads the intensity uniform of the engine's lookup input as a Float.
        val uniform = { (vm.engine.baseLookupInput!!.uniforms["intensity"]!!.value as FloatValue).value }
        // Intensity is scaled from 0..100 to 0..1, so a slider value of 25 gives 0.25.
        assertTrue(until { Math.abs(uniform() - slider.value.toInt() / 100f) < 1e-6f }) // 0..100 as 0..1
    }

    /**
     * Apply: the picture is read back from GL (GLRenderer.getEditingResult), which Robolectric
     * cannot draw; the nearest real steps are tested: apply runs the accept path and asks for the
     * read-back at the photo's size. Discard asks first and leaves the session as it was.
     */
    @Test
    fun applyAsksForTheReadBackAtThePhotoSizeDiscardLeavesTheSession() {
        val session = component.editingSessionProvider.get()
        // The session path is taken before the sky screen opens, so discard can be shown to
        // restore it.
        val before = session.currentPath
        val screen = openSky()
        // The screen's capability equals the photo's 80x60, the size the read-back should use.
        assertEquals(Dimensions(80, 60), screen.viewModel.capability)
        dab(screen.binding!!.actionBar.leftButton) // accept (the handler's onDismiss), as a finger taps it
        // The renderer's log line carrying Dimensions(width=80, height=60) is the evidence that
        // the read-back was requested at the photo size.
        assertTrue(until { ShadowLog.getLogsForTag("GLRendererTAG").any { "Dimensions(width=80, height=60)" in it.msg } })

        // Back does not leave the screen at once. It shows a confirmation dialog, and the
        // destination stays on skyFragment.
        editor.onBackPressedDispatcher.onBackPressed()
        assertTrue(until { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(R.id.skyFragment, host.navController.currentDestination?.id)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDiscard).performClick()
        assertTrue(until { host.navController.currentDestination?.id == R.id.editorFragment })
        // After discard the path is the same as before opening, and there is nothing to undo.
        assertEquals(before, session.currentPath)
        assertEquals(false, session.canUndo.value)
    }
}
