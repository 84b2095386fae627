package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.backdrop.BackdropFragment
import ai.prinolix.photoeditor.backdrop.BackdropViewModel
import ai.prinolix.custom.ui.usergallery.UserGalleryFragment
import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.ui.main.MainFragment
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.backdrop.ui2.BackdropCustomFragment
import app.base.fragment.BackdropStrokeFragment
import app.backdrop5.BackdropShadowFragment
import app.color.BackdropColorFragment
import app.dravevel.task.FloatValue
import app.dravevel.task.GLInputManager
import app.dravevel.task.VectorValue
import image.geometry.Dimensions
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import ai.prinolix.photoeditor.backdrop.feature.backdrop.BackdropFeatureViewModel
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.backdrop3.Metadata2
import app.bitmap.source.ImageSource
import app.di.AppProviderModule
import app.di.ViewModelComponentImpl
import app.editing.session.initSession
import app.feature.effect.EffectItemType
import app.network.SegmentationException
import com.velvenia.pictroEdit.ui.App
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.inference.InferenceStandIn

/**
 * Backdrop. Robolectric has no GL: these drive the view models the app's view-model
 * component builds, on a photo in the editing session, up to the GL commands' resources.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackdropTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val component = app.generatedComponent() as AppProviderModule
    private val server = InferenceStandIn(0)

    @Before
    fun start() {
        server.start()
        System.setProperty("pictro.inference.url", server.url())
        assetFiles()
        val file = solidPng("photo.png", 80, 60, Color.BLUE)
        runBlocking { component.editingSessionProvider.get().initSession(Uri.fromFile(file)) }
    }

    @After
    fun stop() = server.stop()

    private fun <T : ViewModel> viewModel(type: Class<T>): T =
        type.cast(ViewModelComponentImpl(component, null).map()[type.name]!!.get())

    private fun until(done: () -> Boolean) = runLooperUntil(8000, Duration.ofMillis(50), done) // panel animations run

    @Test
    fun subjectMaskComesFromTheInferenceService() {
        // a red subject near the left edge of the blue photo, away from the centre
        val file = File(app.cacheDir, "subject.png")
        file.outputStream().use { out -> Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLUE); for (x in 2 until 14) for (y in 15 until 45) setPixel(x, y, Color.RED)
        }.compress(Bitmap.CompressFormat.PNG, 100, out) }
        runBlocking { component.editingSessionProvider.get().initSession(Uri.fromFile(file)) }
        val backdrop = viewModel(BackdropViewModel::class.java)

        assertTrue(until { backdrop.bitmap.value != null })
        assertEquals(listOf("u2net"), server.requests)
        val mask = (backdrop.editorEngine.maskImage as ImageSource.Image).bitmap
        assertEquals(80 to 60, mask.width to mask.height)
        assertEquals(Color.WHITE, mask.getPixel(7, 30))
        assertEquals(Color.BLACK, mask.getPixel(40, 30))
        assertEquals(Color.BLACK, mask.getPixel(1, 1))
    }

    @Test
    fun aServerErrorTakesTheErrorPath() {
        server.stop()

        val backdrop = viewModel(BackdropViewModel::class.java)

        assertTrue(until { backdrop.errorEvent.value != null })
        assertTrue(backdrop.errorEvent.value!!.content is SegmentationException)
        assertEquals(null, backdrop.bitmap.value)
    }

    @Test
    fun pickedBackdropFromTheBundledListGoesBehindTheSubject() {
        val backdrop = viewModel(BackdropViewModel::class.java)
        val list = viewModel(BackdropFeatureViewModel::class.java)
        assertTrue(until { backdrop.bitmap.value != null })

        val items = runBlocking { list.buildFeatureItems() }
        assertEquals(EffectItemType.Label, items.first().type)
        val free = items.first { it.type != EffectItemType.Label && !(it.effectElement.metadata as app.backdrop.data.BackdropMetadata).isPremium }
        list.onItemSelected(free)
        assertTrue(until { list.assetAction.value?.metadata is Metadata2.BackdropMetadata })
        backdrop.onFeatureRequest(list.assetAction.value!!)

        // the state is posted before the engine takes the image, and reaches the main thread later
        assertTrue(until { backdrop.editorEngine.backdropImage != null && backdrop.state.value?.backdrop != null })
        assertEquals(free, backdrop.state.value!!.backdrop!!.featureItem)
    }

    private lateinit var editor: EditorActivity
    private val host get() = editor.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment

    /** The editor opened on the session photo with "backdrop" as its destination, the subject cut out. */
    private fun openBackdrop(): BackdropFragment {
        editor = Robolectric.buildActivity(EditorActivity::class.java,
            Intent(app, EditorActivity::class.java).putExtra("destination", "backdrop")).setup().get()
        assertTrue(until { host.childFragmentManager.primaryNavigationFragment is BackdropFragment })
        val screen = host.childFragmentManager.primaryNavigationFragment as BackdropFragment
        // The subject mask is in: no request of this screen is left to reach a later test's server.
        assertTrue(until { screen.viewModel.features.value?.size == 6 && screen.viewModel.bitmap.value != null })
        // The backdrop panel opens on the tab's event, downloads its first backdrop and then asks
        // for the tab once more (a second value of tag): a tool tapped before that is covered again.
        val version = LiveData::class.java.getDeclaredMethod("getVersion").apply { isAccessible = true }
        assertTrue(until { version.invoke(screen.viewModel.tag) as Int >= 1 && screen.viewModel.tag.value?.handled == true })
        return screen
    }

    /** Taps the screen's tool [tag] (backdrop, custom, stroke, shadow, blur, opacity). */
    private fun BackdropFragment.tool(tag: String) =
        tapItem(binding!!.rvFeatures, viewModel.features.value!!.indexOfFirst { it.effectElement.tag == tag })

    private inline fun <reified T : Fragment> BackdropFragment.panel(): T? =
        childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null && !it.isHidden }

    private fun GLInputManager.float(name: String) = (uniforms[name]!!.value as FloatValue).value

    /** The bundled list's first free backdrop, picked in the backdrop panel: the render graph is built. */
    private fun BackdropFragment.pickBackdrop() {
        tool("backdrop")
        assertTrue(until { panel<ai.prinolix.photoeditor.backdrop.feature.backdrop.BackdropFeatureFragment>() != null })
        val list = viewModel(BackdropFeatureViewModel::class.java)
        val free = runBlocking { list.buildFeatureItems() }.first { it.type != EffectItemType.Label &&
            !(it.effectElement.metadata as app.backdrop.data.BackdropMetadata).isPremium }
        list.onItemSelected(free)
        assertTrue(until { list.assetAction.value?.metadata is Metadata2.BackdropMetadata })
        viewModel.onFeatureRequest(list.assetAction.value!!)
        assertTrue(until { viewModel.editorEngine.strokeNode != null })
    }

    @Test
    fun customTabUsesTheReturnedImageAndColourTabColoursTheStroke() {
        val screen = openBackdrop()
        val engine = screen.viewModel.editorEngine

        screen.tool("custom")
        assertTrue(until { screen.panel<BackdropCustomFragment>() != null })
        val panel = screen.panel<BackdropCustomFragment>()!!
        // a picked file that is no image: the loader goes up for the load and comes down, nothing is set
        pick(panel, File(app.cacheDir, "notes.txt").apply { writeText("no picture") })
        assertTrue(until { panel.customViewModel.events.value?.content == false })
        assertEquals(null, screen.viewModel.state.value?.custom)
        // the picked image comes back as the user gallery hands it on
        pick(panel, solidPng("picked.png", 40, 30, Color.GREEN))
        assertTrue(until { engine.backdropImage != null && screen.viewModel.state.value?.custom != null })
        val backdrop = (engine.backdropImage as ImageSource.Image).bitmap
        val middle = backdrop.getPixel(backdrop.width / 2, backdrop.height / 2) // saved as JPEG on the way
        assertTrue(Color.green(middle) > 240 && Color.red(middle) < 16 && Color.blue(middle) < 16)
        assertEquals("Gallery", screen.viewModel.state.value!!.custom!!.featureItem!!.effectElement.tag)

        // the stroke tab opens on its colour list; a colour reaches the stroke shader
        screen.tool("stroke")
        assertTrue(until { screen.panel<BackdropColorFragment>() != null })
        val colours = screen.panel<BackdropColorFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        tapItem(colours, 1) // the photo's own colour (blue)
        assertTrue(until { screen.viewModel.state.value?.strokeState != null })
        assertTrue(until { (engine.strokeNode!!.uniforms["strokeColor"]!!.value as VectorValue).vector.toList() == listOf(0f, 0f, 240 / 255f, 1f) })
    }

    /** The user gallery, opened from the custom tab, hands [file] back as the picked image. */
    private fun pick(panel: BackdropCustomFragment, file: File) {
        panel.binding!!.galleryButton.performClick()
        assertTrue(until { host.childFragmentManager.fragments.any { it is UserGalleryFragment } })
        val gallery = host.childFragmentManager.fragments.first { it is UserGalleryFragment } as UserGalleryFragment
        gallery.parentFragmentManager.setFragmentResult("customImageResult",
            bundleOf("customImage" to Uri.fromFile(file).toString(), "customSourceType" to "Gallery"))
        gallery.dismiss()
        assertTrue(until { host.childFragmentManager.fragments.none { it is UserGalleryFragment } })
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(250)) // the view model's 200 ms tap debounce
    }

    @Test
    fun customTabSearchButtonsOpenTheSearchDialogOnTheirSource() {
        val screen = openBackdrop()
        screen.tool("custom")
        assertTrue(until { screen.panel<BackdropCustomFragment>() != null })
        val panel = screen.panel<BackdropCustomFragment>()!!.binding!!
        for ((button, source) in listOf(panel.googleButton to CustomSourceType.Google,
                panel.pixabayButton to CustomSourceType.Pixabay, panel.unsplashButton to CustomSourceType.Unsplash)) {
            button.performClick()
            val dialog = { host.childFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull() }
            assertTrue(until { dialog()?.view != null })
            assertEquals(source, dialog()!!.requireArguments().getParcelable<CustomConfig>("configs")!!.source)
            dialog()!!.dismiss()
            assertTrue(until { dialog() == null })
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(250)) // the view model's 200 ms tap debounce
        }
    }

    @Test
    fun shadowStrokeBlurAndOpacityValuesReachTheirShaders() {
        val screen = openBackdrop()
        val vm = screen.viewModel
        val engine = vm.editorEngine
        screen.pickBackdrop()

        fun slide(tag: String, value: Int) {
            vm.handleUIAction2(filter.state.UiState.TaggedState(tag)) // the panel's tab
            assertTrue(until { vm.tag.value?.content == tag })
            vm.onSlide(value) // what the slider's release calls
        }
        screen.tool("stroke")
        assertTrue(until { screen.panel<BackdropColorFragment>() != null })
        tapItem(screen.panel<BackdropColorFragment>()!!.requireView().findViewById(R.id.recyclerView), 1)
        assertTrue(until { vm.state.value?.strokeState != null })
        slide("strokeSize", 20)
        assertTrue(until { engine.strokeNode!!.float("strokeWidth") == 10f /* 20 of 0..100 as 0..50 */ })

        screen.tool("shadow")
        assertTrue(until { screen.panel<BackdropShadowFragment>() != null })
        vm.handleUIAction2(filter.state.UiState.TaggedState("shadowColor"))
        assertTrue(until { screen.panel<BackdropColorFragment>()?.tag == "shadowColor" })
        tapItem(screen.panel<BackdropColorFragment>()!!.requireView().findViewById(R.id.recyclerView), 1)
        assertTrue(until { vm.state.value?.shadowState != null })
        slide("shadowOpacity", 30)
        assertTrue(until { engine.shadowNode!!.float("opacity") == 0.3f })
        slide("shadowSoftness", 7)
        assertTrue(until { engine.shadowBlurNodes!![0].float("blurFactor") == 0.28f /* 0..100 as 0..4 */ })

        screen.tool("blur")
        assertTrue(until { vm.tag.value?.content == "blur" })
        vm.onSlide(12)
        assertTrue(until { engine.blurNodes!![0].float("blurFactor") == 0.48f && vm.state.value!!.blur == 12 })
        screen.tool("opacity")
        assertTrue(until { vm.tag.value?.content == "opacity" })
        vm.onSlide(40)
        assertTrue(until { engine.backdropOpacityNode!!.float("opacity") == 0.4f && vm.state.value!!.opacity == 40 })
    }

    /**
     * Apply: the composed picture is read back from GL (GLRenderer.getEditingResult), which
     * Robolectric cannot draw; the nearest real steps are tested: apply asks for the result at the
     * edited size and leaves for the editor. Discard asks first and leaves the session as it was.
     */
    @Test
    fun applyReadsBackAtTheEditedSizeAndLeavesDiscardAsksFirst() {
        val session = component.editingSessionProvider.get()
        val before = session.currentPath
        var screen = openBackdrop()
        screen.pickBackdrop()
        assertEquals(Dimensions(80, 60), screen.viewModel.pendingJob)
        dab(screen.binding!!.topBar.leftButton) // accept, as a finger taps it
        assertTrue(until { host.navController.currentDestination?.id == R.id.editorFragment })

        host.navController.navigate(R.id.editor_to_backdrop)
        assertTrue(until { host.childFragmentManager.primaryNavigationFragment is BackdropFragment })
        screen = host.childFragmentManager.primaryNavigationFragment as BackdropFragment
        assertTrue(until { screen.viewModel.features.value != null && screen.viewModel.bitmap.value != null })
        editor.onBackPressedDispatcher.onBackPressed()
        assertTrue(until { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(R.id.backdropFragment, host.navController.currentDestination?.id)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDiscard).performClick()
        assertTrue(until { host.navController.currentDestination?.id == R.id.editorFragment })
        assertEquals(before, session.currentPath)
        assertEquals(false, session.canUndo.value)
    }
}
