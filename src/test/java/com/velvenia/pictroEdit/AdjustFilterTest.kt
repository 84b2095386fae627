package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.adjust.AdjustFragment
import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import ai.prinolix.photoeditor.filter.FilterFragment
import ai.prinolix.photoeditor.framework.models.InAppImage
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.di.AppProviderModule
import app.editing.session.initSessionFromInAppFile
import app.feature.effect.EffectItemType
import app.network.NetworkUtils
import app.download2.DownloadRequest
import app.download2.LocalAsset
import app.filter.metadata.FilterMetadata
import com.velvenia.pictroEdit.ui.App
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import app.bitmap.source.ImageSource
import app.dravevel.task.FloatValue
import app.render.AdjustmentType
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.render2.RenderLayer
import app.graph.ResourceNode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.annotation.GraphicsMode
import app.preferences.PurchasePreferences
import com.google.android.material.slider.Slider
import android.os.Looper
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdjustFilterTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val session = (app.generatedComponent() as AppProviderModule).editingSessionProvider.get()

    /** Opens the editor on a photo of our own the way the gallery does, with [destination] as the feature. */
    private fun open(destination: String, width: Int = 80, height: Int = 60): Fragment? {
        // the run's file server (assetFiles): the shared download client keeps the first URL it reads
        assetFiles()
        val dir = File(app.filesDir, "session").apply { mkdirs() }
        val photo = File(dir, "photo.jpg")
        photo.outputStream().use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(120, 80, 40)) }
                .compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        runBlocking { session.initSessionFromInAppFile(InAppImage(photo.path, dir.path)) }
        val intent = Intent(app, EditorActivity::class.java).putExtra("destination", destination).putExtra("refresh", false)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        idle(3000)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    private fun idle(ms: Long) = runLooperUntil(ms, Duration.ofMillis(50)) { false }

    @Test
    fun adjustScreenListsTheAdjustmentGroupsFromItsJson() {
        val adjust = open("edit") as AdjustFragment
        until { adjust.viewModel.mutableOptions.value != null }
        assertEquals(listOf("Light", "Color", "Details"), adjust.viewModel.mutableOptions.value!!.map { it.name })
        assertTrue(adjust.binding!!.root.isShown)
    }

    @Test
    fun filterScreenListsCategoriesAndFiltersWithTheirPremiumFlags() {
        val filter = open("filter") as FilterFragment
        until { filter.bindings!!.featureList!!.adapter!!.itemCount > 0 } // loaded off the main thread, then diffed off it
        val items = filter.viewModel.featureItems.value!!
        assertEquals(EffectItemType.None, items[0].type)
        assertEquals("Classic", items[1].effectElement.tag)
        val filters = items.filter { it.effectElement.metadata is FilterMetadata }
        assertEquals(listOf(false, false, true), filters.take(3).map { (it.effectElement.metadata as FilterMetadata).isPremium })
        assertEquals(items.size, filter.bindings!!.featureList!!.adapter!!.itemCount)
    }

    @Test
    fun fenroVelScreenListsTheOverlayEffectsOfItsJson() {
        val fenroVel = open("fenrovel") as FenroVelFragment
        until { fenroVel.binding!!.featuresList.adapter!!.itemCount > 0 }
        val items = fenroVel.viewModel.featureItems.value!!
        assertEquals(listOf("None", "leaks", "Glow", "Flare", "shade", "Frame"), items.map { it.effectElement.tag })
        assertEquals(items.size, fenroVel.binding!!.featuresList.adapter!!.itemCount)
    }

    @Test
    fun pickingAPremiumFilterAsksForPremiumWhileUnpaid() {
        val filter = open("filter") as FilterFragment
        until { !filter.viewModel.featureItems.value.isNullOrEmpty() }
        val mono = filter.viewModel.featureItems.value!!.first { (it.effectElement.metadata as? FilterMetadata)?.isPremium == true }
        filter.viewModel.onItemSelected(mono)
        until { filter.sharedViewModel.textEventView.value != null }
        // The activity's PremiumHandler took the screen's premium ask, naming the filter screen.
        val ask = filter.sharedViewModel.textEventView.value!!
        assertEquals("filter", ask.content)
        assertTrue(ask.handled)
    }

    private fun until(ms: Long = 10000, done: () -> Boolean) = assertTrue(done() || runLooperUntil(ms, Duration.ofMillis(50), done))

    @Test
    fun aFreeFilterGetsItsLutFromTheFileServerAndTheSliderSetsItsIntensity() {
        val filter = open("filter") as FilterFragment
        until { !filter.viewModel.featureItems.value.isNullOrEmpty() }
        val warm = filter.viewModel.featureItems.value!!.first { it.effectElement.tag == "Warm" }
        filter.viewModel.onItemSelected(warm)
        val op = filter.viewModel.renderOp
        until { filter.viewModel.filterManager.filterRequest.featureItem.effectElement == warm.effectElement && op.effectMetadata != null &&
            (op.filterResource as? ImageSource.Image)?.bitmap?.width == 512 }
        // the LUT is not bundled: it was downloaded from the file server into the app's files, and is the mask the lookup effect reads
        assertTrue(app.assets.list("filter/Warm").isNullOrEmpty())
        val local = File(filter.viewModel.filterManager.assetFactory.resolve("filter/Warm", "lut.png").filePath)
        assertTrue(local.readBytes().contentEquals(File("src/main/assets/luts/Warm/lut.png").readBytes()))
        val lut = BitmapFactory.decodeFile(local.path)
        val mask = (op.filterResource as ImageSource.Image).bitmap
        assertEquals(lut.getPixel(300, 200) and 0xF8F8F8, mask.getPixel(300, 200) and 0xF8F8F8)
        val intensity = { (op.effectMetadata!!.uniforms.getValue("intensity").value as FloatValue).value }
        until { intensity() == 1f }

        // a drag on the intensity slider (0..100) to 0.3 of its track
        val slider = drag(filter.binding!!.sliderModel!!.valueSlider, 0.3f)
        until { intensity() < 0.9f }
        assertEquals(slider.value.toInt(), filter.viewModel.filterManager.filterRequest.intensity)
        assertEquals(0.3f, intensity(), 0.011f)
    }

    /** A finger down and up at [fraction] of the track. */
    @Test
    fun aFilterWhoseDownloadFailsIsNotMarkedSelectedAndTheAppliedFilterKeepsTheMark() {
        val filter = open("filter") as FilterFragment
        until { !filter.viewModel.featureItems.value.isNullOrEmpty() }
        val items = filter.viewModel.featureItems.value!!
        val (warm, cool) = listOf("Warm", "Cool").map { tag -> items.first { it.effectElement.tag == tag } }
        val manager = filter.viewModel.filterManager
        filter.viewModel.onItemSelected(warm)
        until { manager.filterRequest.featureItem.effectElement == warm.effectElement }
        // the download manager reports the failed download of the filter picked next, as a lost connection ends it
        manager.onError(true, DownloadRequest(cool, "luts/Cool/lut.png", LocalAsset(app.assets, "luts/Cool", "lut.png", app.filesDir.path)), Exception("no connection"))
        val shown = manager.filtersState.value
        assertEquals(listOf(true, false), listOf(warm, cool).map { item -> shown.first { it.effectElement == item.effectElement }.isSelected })
    }

    private fun drag(slider: Slider, fraction: Float): Slider {
        until { slider.isShown && slider.width > 0 }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { touch(slider, it, fraction) }
        return slider
    }

    private fun touch(slider: Slider, action: Int, fraction: Float) {
        val t = SystemClock.uptimeMillis()
        val x = slider.trackSidePadding + slider.trackWidth * fraction
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, slider.height / 2f, 0))
    }

    /**
     * GL draws nothing here: applying a free filter asks GL for the read-back at the photo size to save
     * it; the end of the ad (none is served here) reports back, which leaves once the read-back is saved.
     */
    @Test
    fun applyingAFreeFilterAsksForTheReadBackAtThePhotoSizeAndTheAdsEndReportsBack() {
        val filter = open("filter") as FilterFragment
        until { !filter.viewModel.featureItems.value.isNullOrEmpty() }
        val warm = filter.viewModel.featureItems.value!!.first { it.effectElement.tag == "Warm" }
        filter.viewModel.onItemSelected(warm)
        until { filter.viewModel.filterManager.filterRequest.featureItem.effectElement == warm.effectElement }
        val menu = filter.binding!!.toolbar.menu
        menu.performIdentifierAction(R.id.action_sub_feature_download, 0) // apply
        until { ShadowLog.getLogsForTag("GLRendererTAG").any { "getEditingResult(fullEditingDims: Dimensions(width=80, height=60))" in it.msg } }
        until { filter.viewModel.liveState.value?.content == true }
    }

    private fun click(list: RecyclerView, position: Int) {
        until { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(300)
    }

    @Test
    fun aBrightnessSliderDragSetsTheBrightnessValueOfTheRenderGraph() {
        val adjust = open("edit") as AdjustFragment
        pickBrightness(adjust)
        val layer = { adjust.viewModel.featureManagerState.layers[AdjustmentType.BRIGHTNESS] }
        until { layer() != null }
        val brightness = { (layer()!!.uniforms.getValue("brightness").value as FloatValue).value }
        assertEquals(0f, brightness(), 0.001f)

        val slider = dragSlider(adjust)
        until { brightness() > 0.2f && adjust.viewModel.mutableFeatures.value!!.single { it.selected }.sliderValue == slider.value.toInt() }
        // 0..100 on the slider is -1..1 in the graph
        assertEquals(slider.value / 50f - 1f, brightness(), 0.021f)
    }

    /** Light, then its brightness item. */
    private fun pickBrightness(adjust: AdjustFragment) {
        val binding = adjust.binding!!
        click(binding.rvSubFeatures, 0) // Light
        until { adjust.viewModel.mutableFeatures.value.orEmpty().isNotEmpty() }
        click(binding.subFeaturesList, adjust.viewModel.mutableFeatures.value!!.indexOfFirst { it.tag == "brightness" })
    }

    /** Brightness has the centred slider: a drag to three quarters of its track. */
    private fun dragSlider(adjust: AdjustFragment) = drag(adjust.binding!!.loadingDialogBinding.splitSlider!!, 0.75f)

    private fun dragBrightness(adjust: AdjustFragment) {
        pickBrightness(adjust)
        dragSlider(adjust)
        until { adjust.viewModel.hasChanges }
    }

    @Test
    fun closingAdjustAfterASliderChangeAsksAndDiscardLeavesTheSession() {
        val adjust = open("edit") as AdjustFragment
        val nav = adjust.findNavController()
        val before = BitmapFactory.decodeFile(session.currentPath)
        dragBrightness(adjust)
        adjust.requireActivity().onBackPressedDispatcher.onBackPressed()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(R.id.adjustFragment, nav.currentDestination?.id)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDiscard).performClick()
        until { nav.currentDestination?.id == R.id.editorFragment }
        // the revert puts the photo as it was back into the session (a copy of it, as the code does)
        val after = BitmapFactory.decodeFile(session.currentPath)
        assertEquals(listOf(before.width, before.height), listOf(after.width, after.height))
        listOf(Color::red, Color::green, Color::blue).forEach {
            assertEquals(it(before.getPixel(40, 30)).toFloat(), it(after.getPixel(40, 30)).toFloat(), 4f)
        }
    }

    /**
     * GL draws nothing here: apply asks GL for the read-back at the photo size; a bitmap handed on as
     * that read-back's result goes into the session and the screen closes.
     */
    @Test
    fun applyAsksForTheReadBackAtThePhotoSizeAndItsResultGoesIntoTheSession() {
        val adjust = open("edit") as AdjustFragment
        val nav = adjust.findNavController()
        dragBrightness(adjust)
        adjust.binding!!.featureTaskBarBinding.leftButton.performClick() // apply
        until { ShadowLog.getLogsForTag("GLRendererTAG").any { "getEditingResult(fullEditingDims: Dimensions(width=80, height=60))" in it.msg } }

        val before = session.currentPath
        val result = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 40, 90)) }
        adjust.viewModel.viewModelScope.launch(Dispatchers.IO) { adjust.viewModel.handleRenderedBitmapCoroutine(result) }
        until { nav.currentDestination?.id == R.id.editorFragment && session.currentPath != before }
        assertEquals(false, adjust.viewModel.hasChanges)
        val pixel = BitmapFactory.decodeFile(session.currentPath).getPixel(40, 30)
        assertEquals(200f, Color.red(pixel).toFloat(), 4f)
        assertEquals(90f, Color.blue(pixel).toFloat(), 4f)
    }

    /** GL draws nothing here: the brush paints the blend node's mask and hands it to the node for upload. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eraseAndDrawOnTheAdjustScreenPaintTheMaskOfTheBlendNode() {
        val adjust = open("edit", 640, 480) as AdjustFragment
        dragBrightness(adjust)
        val bar = adjust.binding!!.drawEraseBinding
        val glView = adjust.binding!!.glView
        until { bar.closeButton.isShown } // a picked adjustment shows the draw/erase bar
        bar.closeButton.performClick() // opens its tray
        until { bar.playButton.isShown }
        bar.playButton.performClick() // erase
        val surface = adjust.viewModel.featureManagerState
        until { surface.brushPainter != null }
        val node = surface.graph!!.getNode(surface.nodeRef!!) as ResourceNode
        val mask = surface.brushPainter!!.maskBitmap
        // the mask is a sixteenth of the photo and starts white: the adjustment shows everywhere
        assertEquals(listOf(40, 30, Color.WHITE), listOf(mask.width, mask.height, mask.getPixel(20, 15)))
        assertEquals(false, node.isEnabled(false))
        until { dab(glView); mask.getPixel(20, 15) == Color.TRANSPARENT }
        assertEquals(Color.WHITE, mask.getPixel(2, 2)) // only where the brush went
        assertTrue(node.isEnabled(false)) // the painted mask waits for upload on the next frame
        bar.prevButton.performClick() // draw
        until { dab(glView); mask.getPixel(20, 15) == Color.WHITE }
    }

    /**
     * GL draws nothing here: picking builds the overlay state and the slider sets its opacity; apply asks GL
     * for the read-back at the photo size, which comes back empty and hides a paid user's loading again.
     */
    @Test
    fun pickingAnOverlayEffectBuildsItsStateAndApplyAsksForTheReadBackAtThePhotoSize() {
        val fenroVel = open("fenrovel") as FenroVelFragment
        val vm = fenroVel.viewModel
        until { vm.lut != null && !vm.featureItems.value.isNullOrEmpty() } // the list loads apart from the photo
        val layers = mutableListOf<RenderLayer>()
        vm.overlayType.observeForever { layers += it.content }
        vm.onItemSelected(vm.featureItems.value!!.first { it.effectElement.tag == "Glow" })
        until { vm.uiState.value!!.sliderEnabled && RenderLayer.OVERLAY in layers } // the overlay graph got the effect
        assertTrue(vm.trayLive.value!!.enabled)
        assertEquals(70, vm.selectedIndex.value) // the effect's intensity from the JSON, on the slider
        val opacity = { (vm.pipeline.primaryRenderer!!.uniforms.getValue("opacity").value as FloatValue).value }
        assertEquals(0.7f, opacity(), 0.001f) // 0..100 on the slider is 0..1 in the graph
        // a finger's drag, its events a looper turn apart: the moves within 300 ms of the first change
        // are dropped, and the release hands on the last value, which stays past that window
        val slider = fenroVel.binding!!.mergeSliderLayout.valueSlider
        until { slider.isShown && slider.width > 0 }
        listOf(MotionEvent.ACTION_DOWN to 0.1f, MotionEvent.ACTION_MOVE to 0.25f, MotionEvent.ACTION_MOVE to 0.4f)
            .forEach { (action, fraction) -> touch(slider, action, fraction); shadowOf(Looper.getMainLooper()).idle() }
        until { Math.abs(opacity() - 0.1f) < 0.011f }
        touch(slider, MotionEvent.ACTION_UP, 0.4f)
        until { Math.abs(opacity() - 0.4f) < 0.011f }
        idle(1000)
        assertEquals(0.4f, opacity(), 0.011f)

        // a free user's apply: the end of the ad (none is served here) reports back, which leaves
        // the screen once the read-back is in the session; the read-back comes back empty here
        val apply = { fenroVel.binding!!.toolbar.menu.performIdentifierAction(R.id.action_sub_feature_download, 0) }
        apply()
        until { vm.liveState.value?.content == true }
        val readBacks = { ShadowLog.getLogsForTag("GLRendererTAG").count { "Dimensions(width=80, height=60)" in it.msg } }
        until { readBacks() == 1 }

        // a paid user's apply shows the loading; GL's read-back comes back empty here, which hides it again
        (app.generatedComponent() as AppProviderModule).purchasePreferencesProvider.get().prefs.edit()
            .putBoolean(PurchasePreferences.KEY_SUBSCRIBED, true).commit()
        idle(1000) // the accept takes no tap until 300 ms of looper time after the last one
        apply()
        until { readBacks() == 2 }
        until { !fenroVel.binding!!.frameContainer.isShown && !fenroVel.binding!!.loadingLayout.cardView.isShown }
    }
}
