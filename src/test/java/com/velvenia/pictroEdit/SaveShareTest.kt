package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.feature.save.ShareDialog
import ai.prinolix.photoeditor.feature.save.ShareFragment
import ai.prinolix.photoeditor.feature.save.preview.ReviewFragment
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import app.framework.utils.Event
import app.secrets.Secrets
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sharing.ShareOptionAdapter
import sharing.ShareTarget
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.navigation.fragment.NavHostFragment
import app.di.AppProviderModule
import app.editing.session.initSession
import com.velvenia.pictroEdit.ui.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SaveShareTest {

    private val app = RuntimeEnvironment.getApplication() as App

    private fun idleUntil(ms: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline) {
            // the looper's clock moves as time does, so the code's delays (debounced clicks) run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Starts the editor on an 80x60 green session image, as EditorTest does. */
    private fun openEditor(): Pair<EditorActivity, NavHostFragment> {
        val file = File(app.cacheDir, "photo.png")
        file.outputStream().use {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        runBlocking { (app.generatedComponent() as AppProviderModule).editingSessionProvider.get().initSession(Uri.fromFile(file)) }
        val intent = Intent(app, EditorActivity::class.java).putExtra("destination", null as String?)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
        idleUntil(500) { false }
        return activity to navHost
    }

    /** The editor's Save (the rating prompt's button on the first export); returns the saved image's Uri. */
    private fun save(activity: EditorActivity, navHost: NavHostFragment): Uri {
        activity.findViewById<View>(R.id.saveButton).performClick()
        idleUntil { activity.progressDialog?.isShowing == true || navHost.navController.currentDestination?.id == R.id.shareFragment }
        activity.progressDialog?.takeIf { it.isShowing }?.findViewById<View>(R.id.submitButton)?.performClick()
        assertTrue(idleUntil { navHost.navController.currentDestination?.id == R.id.shareFragment })
        return navHost.navController.currentBackStackEntry!!.arguments!!.getParcelable<Uri>("contentUri")!!
    }

    private fun sheet(navHost: NavHostFragment): ShareFragment {
        val sheet = navHost.childFragmentManager.fragments.filterIsInstance<ShareFragment>().single()
        assertTrue(idleUntil { sheet.binding != null })
        return sheet
    }

    /** An app in the package manager that takes [filter] (Robolectric's ShadowPackageManager). */
    private fun install(pkg: String, activity: String, filter: IntentFilter) {
        val component = ComponentName(pkg, activity)
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @Test
    fun saveWritesTheSessionImageToTheGalleryAndOpensShare() {
        val (activity, navHost) = openEditor()

        activity.findViewById<android.view.View>(R.id.saveButton).performClick()
        // no interstitial (ads stand-in): the first export asks for a rating; its button goes on
        assertTrue(idleUntil { activity.progressDialog?.isShowing == true })
        activity.progressDialog!!.findViewById<android.view.View>(R.id.submitButton).performClick()

        assertTrue(idleUntil { navHost.navController.currentDestination?.id == R.id.shareFragment })
        val saved = navHost.navController.currentBackStackEntry!!.arguments!!.getParcelable<Uri>("contentUri")!!
        assertTrue(saved.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
        val image = app.contentResolver.openInputStream(saved)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(80 to 60, image.width to image.height)
    }

    @Test
    fun eachShareTargetSendsTheSavedImageAndAMissingAppShowsTheFallback() {
        val image = IntentFilter(Intent.ACTION_SEND, "image/*")
        install("com.instagram.android", "com.instagram.share.ShareActivity", image)
        install("com.whatsapp", "com.whatsapp.ContactPicker", image)
        install("com.snapchat.android", "com.snapchat.android.LandingPageActivity", image)
        install("org.example.other", "org.example.other.Send", image)
        // Facebook is not installed; starting an intent nothing takes throws, as on a device
        shadowOf(app).checkActivities(true)
        val (activity, navHost) = openEditor()
        val saved = save(activity, navHost)
        val list = sheet(navHost).binding!!.shareList
        assertTrue(idleUntil { list.adapter?.itemCount == 5 })

        val sent = (0 until 5).associate { position ->
            list.scrollToPosition(position)
            assertTrue(idleUntil { list.findViewHolderForAdapterPosition(position) != null })
            val holder = list.findViewHolderForAdapterPosition(position) as ShareOptionAdapter.ShareOptionViewHolder
            holder.itemView.performClick()
            idleUntil(200) { false }
            holder.binding.photoItem!!.optionType to shadowOf(app).nextStartedActivity
        }

        for ((target, where) in mapOf(
            ShareTarget.Instagram to "com.instagram.android", ShareTarget.WhatsApp to "com.whatsapp",
            ShareTarget.Snapchat to "com.snapchat.android", ShareTarget.Generic to null
        )) {
            val intent = sent.getValue(target)
            assertEquals(Intent.ACTION_SEND, intent.action)
            assertEquals(saved, intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
            assertEquals(where, intent.`package` ?: intent.component?.packageName)
        }
        assertEquals("com.snapchat.android.LandingPageActivity", sent.getValue(ShareTarget.Snapchat).component!!.className)
        assertNull(sent.getValue(ShareTarget.Facebook))
        assertEquals("Supporting application not found.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun reviewShowsTheSavedImageAndItsBackReturnsToTheEditor() {
        val (activity, navHost) = openEditor()
        val saved = save(activity, navHost)
        // the share sheet's preview event (nothing in the sheet's layout posts it) takes the saved Uri to the review
        sheet(navHost).shareViewModel.sharingProgress.value = Event(saved)
        assertTrue(idleUntil { navHost.navController.currentDestination?.id == R.id.reviewFragment })
        val review = navHost.childFragmentManager.fragments.filterIsInstance<ReviewFragment>().single()

        val photo = review.requireView().findViewById<ImageView>(R.id.imageView)
        assertTrue(idleUntil { photo.drawable is BitmapDrawable })
        val shown = (photo.drawable as BitmapDrawable).bitmap
        // Glide fits the 80x60 image to the view; (Robolectric's canvas draws the scaled copy only at its corner)
        assertEquals(80 * shown.height, 60 * shown.width)
        val corner = shown.getPixel(0, 0)
        assertTrue(Color.green(corner) > 240 && Color.red(corner) < 16 && Color.blue(corner) < 16)

        val toolbar = review.requireView().findViewById<ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(idleUntil { navHost.navController.currentDestination?.id == R.id.editorFragment })
    }

    @Test
    fun theThirdSaveOpensTheFeedbackPrompt() {
        val (activity, navHost) = openEditor()
        repeat(3) { save ->
            assertEquals(R.id.editorFragment, navHost.navController.currentDestination?.id)
            save(activity, navHost)
            sheet(navHost).dismiss()
            idleUntil(500) { false }
        }
        // save_attempt_for_feedback_dialog is 3 (remote config default): closing the 3rd share sheet opens feedback
        assertTrue(idleUntil { navHost.navController.currentDestination?.id == R.id.feedbackFragment })
    }

    @Test
    fun shareButtonOffersTheBetaFormPage() {
        install("org.example.browser", "org.example.browser.Browser",
            IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("http") })
        val (activity, navHost) = openEditor()
        save(activity, navHost)

        sheet(navHost).binding!!.shareButton.performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() is ShareDialog })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()

        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Secrets.betaForm, opened.dataString)
        assertTrue(opened.dataString!!.startsWith("http://127.0.0.1"))
    }
}
