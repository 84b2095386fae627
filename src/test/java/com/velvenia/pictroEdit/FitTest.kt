/*
 * Exercises the Fit screen with native graphics. A 400×300 red PNG is put in the session, and the
 * screen is opened from the editor's feature list. Options are chosen through the view model
 * rather than by taps: choose() picks a top-level option by tag, and pick() picks a sub-list
 * entry, waiting until the fit processor reports unsaved changes. Assertions read the processor's
 * current bitmap; for example, a 1:1 ratio on this photo gives a 400×400 canvas with red at its
 * centre. The run's file server address is kept in pictro.files.server and copied into
 * pictro.files.url before each screen opens.
 */
package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.fit.FitFragment
import android.graphics.Color
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import app.di.AppProviderModule
import app.editing.session.EditingSession
import app.editing.session.initSession
import app.editor.fragment.FeatureItem
import com.velvenia.pictroEdit.ui.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import ai.prinolix.photoeditor.fit.features.CloseFeatureFragment
import android.view.View
import org.junit.Assert.assertNotEquals
import org.robolectric.shadows.ShadowDialog
import standin.files.FileServerStandIn

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FitTest {

    private val app = RuntimeEnvironment.getApplication() as App
    private val session: EditingSession = (app.generatedComponent() as AppProviderModule).editingSessionProvider.get()
    /**
     * Assigned in openFit(), and used later to read the editor's back stack.
     */
    private lateinit var host: NavHostFragment

    /**
     * When until already holds, the looper is not run. The default condition never holds, so only
     * the ms limit ends that wait.
     */
    private fun idle(ms: Long = 300, until: () -> Boolean = { false }) {
        if (!until()) runLooperUntil(ms, done = until)
    }

    private fun photo(): Uri = Uri.fromFile(solidPng("photo.png", 400, 300, Color.RED))

    private fun openFit(): FitFragment {
        // the run's file server (SkyTest.kt; another test may have pointed the setting elsewhere): the
        // screen makes the shared download client, which keeps the first URL it reads
        assetFiles()
        System.setProperty("pictro.files.url", System.getProperty("pictro.files.server"))
        // runBlocking makes the session hold the photo before the screen is opened.
        runBlocking { session.initSession(photo()) }
        host = openFromFeatureList("fit")
        idle(3000) { host.childFragmentManager.primaryNavigationFragment is FitFragment }
        val fit = host.childFragmentManager.primaryNavigationFragment as FitFragment
        // Ready once the processor has a bitmap and the top-level list is non-empty, because
        // choose() needs both.
        idle(10_000) { fit.viewModel.fitProcessor?.currentBitmap() != null && !fit.viewModel.featureList.value.isNullOrEmpty() }
        return fit
    }

    private fun choose(fit: FitFragment, option: String) {
        // first() throws when no top-level entry has the tag.
        fit.viewModel.onItemSelected(fit.viewModel.featureList.value!!.first { it.effectElement.tag == option })
        idle(1000)
    }

    private fun pick(fit: FitFragment, where: (app.feature.effect.FeatureItem) -> Boolean) {
        // the sub-list is loaded, and the choice reaches the processor, through other threads
        idle(5000) { fit.viewModel.featureLiveData.value.orEmpty().any(where) }
        // Called only after the wait finds a match, so first() does not throw. The processor's
        // unsaved-changes flag then shows the choice was applied.
        fit.viewModel.onSecondarySelected(fit.viewModel.featureLiveData.value!!.first(where))
        idle(5000) { fit.viewModel.fitProcessor!!.hasUnsavedChanges() }
    }

    @Test
    fun oneToOneRatioPutsThePhotoInASquareCanvas() {
        val fit = openFit()
        choose(fit, "ratio")
        pick(fit) { it.effectElement.name == "1:1" }

        val canvas = fit.viewModel.fitProcessor!!.currentBitmap()!!
        // The square side matches the photo's width of 400.
        assertEquals(400, canvas.width)
        assertEquals(400, canvas.height)
        val middle = canvas.getPixel(200, 200)
        // The centre lies inside the photo, so it stays near pure red. The 240 and 16 limits allow
        // for rounding.
        assertTrue(Color.red(middle) > 240 && Color.green(middle) < 16 && Color.blue(middle) < 16)
    }

    /** Picks the sub-list entry [where] once the list shown holds it. */
    private fun pickWhenListed(fit: FitFragment, where: (app.feature.effect.FeatureItem) -> Boolean) {
        // the list slides to its height (an animation: the clock runs) before the sub-list screen opens
        runLooperUntil(5000, java.time.Duration.ofMillis(50)) { fit.viewModel.featureLiveData.value.orEmpty().any(where) }
        // pick() waits for the entry again, which is harmless once it is listed.
        pick(fit, where)
    }

    /** The sub-list's close button: back to the background kinds. */
    private fun backToBackgrounds(fit: FitFragment) {
        // single() expects exactly one CloseFeatureFragment in the Fit screen's own nav host.
        fit.navHostFragment!!.childFragmentManager.fragments.filterIsInstance<CloseFeatureFragment>().single().binding!!.btnClose.performClick()
        idle(1000)
    }

    /**
     * The 1:1 canvas adds 100 rows of bands to this photo, above and below it, and (5,5) falls in
     * the top band.
     */
    private fun corner(fit: FitFragment) = fit.viewModel.fitProcessor!!.currentBitmap()!!.getPixel(5, 5)

    @Test
    fun colourPatternAndGradientBackgroundsFillTheCanvasAroundThePhoto() {
        val fit = openFit()
        // for the downloads (full URLs, read on each use): a file server whose remote folders are
        // answered from the shipped pattern and gradient folders
        val server = FileServerStandIn(0, File("src/main/assets")).alias("pattern-elements", "pattern").alias("gradient-elements", "gradient")
        server.start()
        // Overrides the run's address for this test only; the finally block puts it back.
        System.setProperty("pictro.files.url", server.url())
        try {
            choose(fit, "ratio")
            pick(fit) { it.effectElement.name == "1:1" } // bands above and below the photo
            choose(fit, "background")
            pickWhenListed(fit) { it.effectElement.tag == "color" }
            // The gradient entry that starts at #000000; the assertions below expect black bands
            // after it.
            pickWhenListed(fit) { (it.effectElement.metadata as? model.metadata.GradientMetadata)?.gradient?.startColor == "#000000" }
            idle(3000) { corner(fit) == Color.BLACK }
            assertEquals(Color.BLACK, corner(fit))

            backToBackgrounds(fit)
            pickWhenListed(fit) { it.effectElement.tag == "pattern" }
            pickWhenListed(fit) { it.effectElement.parentTag == "pattern" }
            idle(10_000) { corner(fit) != Color.BLACK }
            // So far only one download: the first pattern entry, fetched through the
            // pattern-elements alias. The colour and the black gradient before it requested
            // nothing.
            assertEquals(listOf("pattern-elements/dots/dots_1.png"), server.requests)
            // Kept so the gradient step can show the bands changed again.
            val pattern = corner(fit)
            assertNotEquals(Color.BLACK, pattern)

            backToBackgrounds(fit)
            pickWhenListed(fit) { it.effectElement.tag == "gradient" }
            pickWhenListed(fit) { it.effectElement.parentTag == "gradient" }
            idle(10_000) { corner(fit) != pattern }
            // last(), because the earlier pattern request stays in the list.
            assertEquals("gradient-elements/gradient_1.png", server.requests.last())
            assertNotEquals(pattern, corner(fit))
        } finally {
            server.stop()
            // Restores the run's address even when an assertion failed, since other screens may
            // read it later.
            System.setProperty("pictro.files.url", System.getProperty("pictro.files.server"))
        }
    }

    @Test
    fun theToolbarsSaveItemPutsTheFittedImageIntoTheSessionAndOpensShareWithTheSavedPicture() {
        val fit = openFit()
        choose(fit, "ratio")
        pick(fit) { it.effectElement.name == "1:1" }
        // Saved for an identity check, because the session replaces the bitmap object on save.
        val before = session.currentBitmap
        // Returns true only when the toolbar handled the save item.
        assertTrue(fit.binding!!.toolbar.menu.performIdentifierAction(R.id.action_sub_feature_download, 0))
        idle(10_000) { session.currentBitmap !== before } // the session decodes the new file after taking its path
        val image = session.currentBitmap!!
        assertEquals(400 to 400, image.width to image.height)

        // the picture saved to the gallery goes to the share sheet, opened from the Fit screen
        idle(10_000) { host.navController.currentDestination?.id == R.id.shareFragment }
        assertEquals(R.id.shareFragment, host.navController.currentDestination?.id)
        // contentUri is the share destination's argument. Decoding it through the content resolver
        // shows the gallery copy holds the 400×400 image.
        val saved = host.navController.currentBackStackEntry!!.arguments!!.getParcelable<Uri>("contentUri")!!
        val picture = app.contentResolver.openInputStream(saved)!!.use { android.graphics.BitmapFactory.decodeStream(it) }
        assertEquals(400 to 400, picture.width to picture.height)
    }

    @Test
    fun closingAfterAChangeAsksTheDiscardQuestion() {
        val fit = openFit()
        choose(fit, "ratio")
        pick(fit) { it.effectElement.name == "1:1" }
        // A back press with unsaved changes opens the discard question instead of leaving.
        fit.requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Discarding drops the change and returns to the editor.
        dialog.findViewById<View>(R.id.btnDiscard).performClick()
        idle(3000) { host.navController.currentDestination?.id == R.id.editorFragment }
        assertEquals(R.id.editorFragment, host.navController.currentDestination!!.id)
    }
}
