/*
 * Checks EditorActivity as the app runs it on a session image: it opens on editorFragment with 14
 * features, routes a tapped feature or a destination extra to its screen, applies a result with
 * undo, redo, compare and reset, ends the session when back leaves, and shows a feature hint only
 * on the first opening. Each test first starts the editing session on a solid blue PNG, then
 * builds the activity through Robolectric. The image, list and navigation settle after posted
 * work, so assertions poll with runLooperUntil. component and session are getters, so each read
 * goes back to the app's generated component.
 */
package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppProviderModule
import app.editing.session.EditingResult
import app.editing.session.EditingSession
import app.editing.session.initSession
import com.velvenia.pictroEdit.ui.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EditorTest {

    private val app = RuntimeEnvironment.getApplication() as App
    private val component get() = app.generatedComponent() as AppProviderModule
    private val session: EditingSession get() = component.editingSessionProvider.get()

    /** The gallery's step: the picked photo starts the editing session (HomeViewModel). */
    private fun startSession(w: Int = 80, h: Int = 60) {
        val file = solidPng("photo.png", w, h, Color.BLUE)
        runBlocking { session.initSession(Uri.fromFile(file)) }
    }

    private fun idleUntil(ms: Long = 10_000, done: () -> Boolean) = runLooperUntil(ms, done = done)

    /** As GoToEditorHandler starts it from Home. */
    private fun openEditor(destination: String? = null): EditorActivity {
        // When destination is set, the editor opens that feature on top of itself, as the back
        // stack check in the destination test shows.
        val intent = Intent(app, EditorActivity::class.java)
            .putExtra("destination", destination).putExtra("refresh", false)
        return Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
    }

    private fun EditorActivity.navHost() =
        supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment

    /**
     * The cast throws if another screen is primary, so this is only used while the editor is
     * showing.
     */
    private fun EditorActivity.editor() = navHost().childFragmentManager.primaryNavigationFragment as EditorFragment

    @Test
    fun editorOpensOnTheSessionImageWithItsFeatures() {
        startSession()
        val activity = openEditor()

        assertEquals(R.id.editorFragment, activity.navHost().navController.currentDestination!!.id)
        val editor = activity.editor()
        assertTrue(editor.requireView().isShown)
        // the session image reaches the screen (the GL surface draws nothing under Robolectric)
        assertTrue(idleUntil { editor.editorViewModel.bitmap.value != null })
        val shown = editor.editorViewModel.bitmap.value!!.content
        // The shown bitmap keeps the session photo's 80x60 size.
        assertEquals(80 to 60, shown.width to shown.height)
        val list = editor.binding!!.featureList
        // The list fills after posted work, so its count is polled until it reaches 14.
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) == 14 })
    }

    @Test
    fun choosingAFeatureOpensItsScreen() {
        startSession()
        val activity = openEditor()
        val list = activity.editor().binding!!.featureList
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) == 14 })
        // Scrolls first because a holder exists only for a laid-out row; position 8 is Crop in the
        // current feature order, which the tag check confirms.
        list.scrollToPosition(8)
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(8) != null })
        val crop = list.findViewHolderForAdapterPosition(8)!!.itemView
        assertEquals("Crop", crop.findViewById<TextView>(R.id.tvTag).text)

        crop.performClick()

        assertTrue(idleUntil { activity.navHost().navController.currentDestination!!.id == R.id.cropFragment })
    }

    @Test
    fun destinationExtraOpensThatFeatureDirectly() {
        startSession()
        val activity = openEditor("crop")

        assertTrue(idleUntil { activity.navHost().navController.currentDestination?.id == R.id.cropFragment })
        // The editor stays under the feature on the back stack, so back from crop returns to it.
        assertEquals(R.id.editorFragment, activity.navHost().navController.previousBackStackEntry!!.destination.id)
    }

    @Test
    fun sessionAppliesResultsAndUndoesRedoesComparesAndResets() {
        startSession()
        val activity = openEditor()
        val model = activity.editor().editorViewModel
        assertTrue(idleUntil { model.bitmap.value != null })
        // A fresh session reports no changes.
        assertFalse(session.hasChanges.value)

        // a feature's result
        val result = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        // updateImage reports true when it takes the image; the 40x30 result becomes current and
        // can be undone.
        assertTrue(runBlocking { session.updateImage(result) })
        assertEquals(40, session.currentBitmap!!.width)
        assertTrue(session.hasChanges.value && session.canUndo.value)

        // each step waits for its own published image before the next one starts
        fun shows(width: Int, step: () -> Unit) {
            // Requires a newly published object as well as the width, so an older image of the
            // right width from an earlier step cannot pass.
            val before = model.bitmap.value
            step()
            assertTrue(idleUntil { model.bitmap.value !== before && model.bitmap.value?.content?.width == width })
        }
        // the task bar's undo, redo and compare
        shows(80) { model.onPrimaryClick(activity.editor().requireView()) }
        // Undo makes a redo available.
        assertTrue(session.canRedo.value)
        shows(40) { model.onSecondaryClick(activity.editor().requireView()) }
        // onResult(true) shows the 80x60 original for comparison, and onResult(false) goes back to
        // the current 40x30 result.
        shows(80) { model.onResult(true) }
        shows(40) { model.onResult(false) }

        // clearSession(false) ends the session: state Idle, no path and nothing to undo.
        runBlocking { session.clearSession(false) }
        assertTrue(session.state is EditingResult.Idle)
        assertNull(session.currentPath)
        assertFalse(session.canUndo.value)
    }

    @Test
    fun backLeavesTheEditorAndEndsTheSession() {
        startSession()
        val activity = openEditor()
        // Lets the editor settle before back is pressed.
        idleUntil(300) { false }

        activity.onBackPressedDispatcher.onBackPressed()

        // Back finishes the activity, and the session is cleared to Idle with no path.
        assertTrue(idleUntil { activity.isFinishing })
        assertTrue(idleUntil { session.state is EditingResult.Idle && session.currentPath == null })
    }

    @Test
    fun aFeaturesHintShowsTheFirstTimeItOpensOnly() {
        startSession()
        val hint = app.getString(R.string.hint_fenrovel)
        val host = openFromFeatureList("fenrovel")
        fun overlay() = host.childFragmentManager.primaryNavigationFragment as? FenroVelFragment
        // The hint toast shows on the first opening of this feature.
        assertTrue(idleUntil { ShadowToast.showedToast(hint) })
        val first = overlay()

        // back to the editor (nothing picked, so no discard dialog), then the same feature again
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        // each round moves the clock past the 300 ms in which the editor takes no second feature tap
        val back = { (host.childFragmentManager.primaryNavigationFragment as? EditorFragment)?.view?.isShown == true }
        assertTrue(runLooperUntil(10_000, Duration.ofMillis(400), back))
        // Clears the toasts recorded so far, so the last check sees only what the second opening
        // shows.
        ShadowToast.reset()
        pickFromFeatureList(host, "fenrovel")
        // A different FenroVelFragment instance with a filled list shows that the screen really
        // opened a second time.
        assertTrue(idleUntil { overlay().let { it != null && it !== first && (it.binding?.featuresList?.adapter?.itemCount ?: 0) > 0 } })
        idleUntil(1000) { false } // the screen reads the hints store as it opens
        assertFalse(ShadowToast.showedToast(hint))
    }
}
