/*
 * Drives the editor's save-and-share flow end to end on a real EditorActivity under Robolectric.
 * An editing session is started on a generated 80x60 PNG, Save is tapped, the first-export rating
 * prompt is passed, and navigation reaches the share sheet with the saved image's content Uri in
 * its arguments. The helpers must run in order: openEditor, then save, then sheet. Other tests
 * register apps in the shadow package manager, read the intents the shadow application records, or
 * install a PDF shadow so the premium PDF export can be read back as text. Waits poll the main
 * looper through runLooperUntil rather than sleeping.
 */
package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.feature.save.ShareDialog
import ai.prinolix.photoeditor.feature.save.ShareFragment
import ai.prinolix.photoeditor.feature.save.preview.ReviewFragment
import android.app.Activity
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import app.framework.utils.Event
import app.preferences.PurchasePreferences
import app.share.save.ShareState
import app.secrets.Secrets
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sharing.ShareOptionAdapter
import sharing.ShareTarget
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import android.net.Uri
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.io.OutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SaveShareTest {

    /**
     * Cast to App so the tests can reach its generated dependency component. The cast throws if
     * the manifest names another application class.
     */
    private val app = RuntimeEnvironment.getApplication() as App

    // the looper's clock moves as time does, so the code's delays (debounced clicks) run
    private fun idleUntil(ms: Long = 10_000, done: () -> Boolean) = runLooperUntil(ms, Duration.ofMillis(20), done)

    /** Starts the editor on an 80x60 green session image, as EditorTest does. */
    private fun openEditor(): Pair<EditorActivity, NavHostFragment> {
        // Every size check later in the file comes from these two numbers: the saved image is
        // 80x60, the review bitmap keeps a 4:3 ratio, and the PDF MediaBox is 0 0 80 60.
        val file = solidPng("photo.png", 80, 60, Color.GREEN)
        // initSession suspends, so runBlocking returns only once the session holds the file,
        // before the activity below is created.
        runBlocking { (app.generatedComponent() as AppProviderModule).editingSessionProvider.get().initSession(Uri.fromFile(file)) }
        // The destination extra is put as an explicit null, unlike SkyTest's "sky". The feedback
        // test relies on this when it checks that the editor starts on R.id.editorFragment.
        val intent = Intent(app, EditorActivity::class.java).putExtra("destination", null as String?)
        // setup() runs create, start, resume and makes the window visible, so the views and the
        // nav host exist when this returns.
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
        // The condition is never true, so this just advances 500 ms of looper time in 20 ms steps.
        // Posted start-up work runs, and the result is ignored.
        idleUntil(500) { false }
        return activity to navHost
    }

    /** The editor's Save (the rating prompt's button on the first export); returns the saved image's Uri. */
    private fun save(activity: EditorActivity, navHost: NavHostFragment): Uri {
        activity.findViewById<View>(R.id.saveButton).performClick()
        // The rating prompt may not appear, so the wait accepts either the dialog or a direct
        // arrival at the share sheet.
        idleUntil { activity.progressDialog?.isShowing == true || navHost.navController.currentDestination?.id == R.id.shareFragment }
        // The ?. chain taps submit only when the dialog is actually showing. Otherwise the line
        // does nothing.
        activity.progressDialog?.takeIf { it.isShowing }?.findViewById<View>(R.id.submitButton)?.performClick()
        assertTrue(idleUntil { navHost.navController.currentDestination?.id == R.id.shareFragment })
        // Each !! fails the test if the share destination was reached without a contentUri
        // argument.
        return navHost.navController.currentBackStackEntry!!.arguments!!.getParcelable<Uri>("contentUri")!!
    }

    private fun sheet(navHost: NavHostFragment): ShareFragment {
        // single() fails when no share sheet is attached, or more than one. A sheet from an
        // earlier save must therefore be dismissed before the next call, as the three-save test
        // does.
        val sheet = navHost.childFragmentManager.fragments.filterIsInstance<ShareFragment>().single()
        // binding stays null until the sheet's view exists, so callers may use binding!! once this
        // returns.
        assertTrue(idleUntil { sheet.binding != null })
        return sheet
    }

    /** An app in the package manager that takes [filter] (Robolectric's ShadowPackageManager). */
    private fun install(pkg: String, activity: String, filter: IntentFilter) {
        val component = ComponentName(pkg, activity)
        // The component is added only if it is absent. Installing the same component twice adds
        // another filter to the existing entry.
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        // The filter passed in is changed in place. Implicit startActivity intents carry
        // CATEGORY_DEFAULT, and resolution only matches filters that declare it.
        shadowOf(app.packageManager).addIntentFilterForActivity(component, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @Test
    fun saveWritesTheSessionImageToTheGalleryAndOpensShare() {
        val (activity, navHost) = openEditor()

        activity.findViewById<android.view.View>(R.id.saveButton).performClick()
        // no interstitial (ads stand-in): the first export asks for a rating; its button goes on
        assertTrue(idleUntil { activity.progressDialog?.isShowing == true })
        // The assertion above guarantees progressDialog is non-null and showing here.
        activity.progressDialog!!.findViewById<android.view.View>(R.id.submitButton).performClick()

        assertTrue(idleUntil { navHost.navController.currentDestination?.id == R.id.shareFragment })
        val saved = navHost.navController.currentBackStackEntry!!.arguments!!.getParcelable<Uri>("contentUri")!!
        // The Uri must lie under the shared images collection, which shows the image went into
        // MediaStore and not into a private file.
        assertTrue(saved.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
        val image = app.contentResolver.openInputStream(saved)!!.use { BitmapFactory.decodeStream(it) }
        // Decoding the stored bytes shows the save kept the session's 80x60 size.
        assertEquals(80 to 60, image.width to image.height)
    }

    @Test
    fun eachShareTargetSendsTheSavedImageAndAMissingAppShowsTheFallback() {
        val image = IntentFilter(Intent.ACTION_SEND, "image/*")
        install("com.instagram.android", "com.instagram.share.ShareActivity", image)
        install("com.whatsapp", "com.whatsapp.ContactPicker", image)
        install("com.snapchat.android", "com.snapchat.android.LandingPageActivity", image)
        // This package belongs to no named target. It exists so that the Generic target's implicit
        // send resolves once checkActivities is on.
        install("org.example.other", "org.example.other.Send", image)
        // Facebook is not installed; starting an intent nothing takes throws, as on a device
        shadowOf(app).checkActivities(true)
        val (activity, navHost) = openEditor()
        val saved = save(activity, navHost)
        val list = sheet(navHost).binding!!.shareList
        // There are five rows: the four named targets plus Generic. The row whose app is missing
        // is still listed.
        assertTrue(idleUntil { list.adapter?.itemCount == 5 })

        // Rows are clicked by position, but each result is keyed by the row's own optionType, so
        // the adapter's order doesn't matter. nextStartedActivity removes the intent from the
        // queue, so each entry holds only the intent its row started, or null.
        val sent = (0 until 5).associate { position ->
            list.scrollToPosition(position)
            assertTrue(idleUntil { list.findViewHolderForAdapterPosition(position) != null })
            val holder = list.findViewHolderForAdapterPosition(position) as ShareOptionAdapter.ShareOptionViewHolder
            holder.itemView.performClick()
            // 200 ms of looper time lets the click's posted launch run before the queue is read.
            idleUntil(200) { false }
            holder.binding.photoItem!!.optionType to shadowOf(app).nextStartedActivity
        }

        // A null expected package means the intent was left implicit, with neither a package nor
        // an explicit component.
        for ((target, where) in mapOf(
            ShareTarget.Instagram to "com.instagram.android", ShareTarget.WhatsApp to "com.whatsapp",
            ShareTarget.Snapchat to "com.snapchat.android", ShareTarget.Generic to null
        )) {
            val intent = sent.getValue(target)
            assertEquals(Intent.ACTION_SEND, intent.action)
            assertEquals(saved, intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
            // This accepts either form of targeting: setPackage, or an explicit component whose
            // package is read instead.
            assertEquals(where, intent.`package` ?: intent.component?.packageName)
        }
        // This target alone is checked for an explicit activity class, so its intent must name the
        // component and not only the package.
        assertEquals("com.snapchat.android.LandingPageActivity", sent.getValue(ShareTarget.Snapchat).component!!.className)
        // With checkActivities on, starting an intent nothing resolves throws before it is
        // recorded. That leaves null for ShareTarget.Facebook, and the sheet shows the toast
        // checked next.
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

        // Glide loads off the main thread, so the wait below loops until a BitmapDrawable holds
        // the decoded image.
        val photo = review.requireView().findViewById<ImageView>(R.id.imageView)
        assertTrue(idleUntil { photo.drawable is BitmapDrawable })
        val shown = (photo.drawable as BitmapDrawable).bitmap
        // Glide fits the 80x60 image to the view; (Robolectric's canvas draws the scaled copy only at its corner)
        assertEquals(80 * shown.height, 60 * shown.width)
        // The corner must be close to pure green. The margins allow filtered scaling to shift the
        // channels slightly.
        val corner = shown.getPixel(0, 0)
        assertTrue(Color.green(corner) > 240 && Color.red(corner) < 16 && Color.blue(corner) < 16)

        // The toolbar must hold exactly one ImageButton, since single() fails otherwise. Clicking
        // it is the review's back action.
        val toolbar = review.requireView().findViewById<ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(idleUntil { navHost.navController.currentDestination?.id == R.id.editorFragment })
    }

    @Test
    fun theThirdSaveOpensTheFeedbackPrompt() {
        val (activity, navHost) = openEditor()
        // At start the primary navigation fragment is the editor. The cast fails if any other
        // screen is shown.
        val editor = navHost.childFragmentManager.primaryNavigationFragment as EditorFragment
        repeat(3) { save ->
            assertEquals(R.id.editorFragment, navHost.navController.currentDestination?.id)
            save(activity, navHost)
            // Dismissing the share sheet is the step that counts toward the feedback prompt.
            sheet(navHost).dismiss()
            // the editor's Save takes no tap until 300 ms of looper time after the last one
            assertTrue(idleUntil { editor.launcher.job == null })
        }
        // save_attempt_for_feedback_dialog is 3 (remote config default): closing the 3rd share sheet opens feedback
        assertTrue(idleUntil { navHost.navController.currentDestination?.id == R.id.feedbackFragment })
    }

    @Test
    fun shareButtonOffersTheBetaFormPage() {
        // A browser that accepts http ACTION_VIEW, so the form's address resolves in the package
        // manager.
        install("org.example.browser", "org.example.browser.Browser",
            IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("http") })
        val (activity, navHost) = openEditor()
        save(activity, navHost)

        sheet(navHost).binding!!.shareButton.performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() is ShareDialog })
        // btnOk confirms the ShareDialog, which then opens the form.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()

        // peekNextStartedActivity leaves the intent in the queue, so the next line removes and
        // reads that same intent.
        assertTrue(idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Secrets.betaForm, opened.dataString)
        // This also pins the prefix of the configured address, not only its equality with
        // Secrets.betaForm.
        assertTrue(opened.dataString!!.startsWith("http://127.0.0.1"))
    }

    /** Robolectric has no PDF backend (PdfDocument's natives do nothing): pages are drawn on a bitmap canvas and
     *  written as a minimal PDF, one /Page with its MediaBox for each page the code finishes. */
    @Implements(PdfDocument::class)
    class PdfBackend {
        /**
         * Holds the PageInfo of each finished page in order. A page started but never finished
         * adds nothing to the output.
         */
        private val pages = mutableListOf<PdfDocument.PageInfo>()
        /**
         * PdfDocument.Page's constructor is not public, so reflection builds a page whose canvas
         * draws into a bitmap of the page's size. Drawing therefore has a real target, but those
         * pixels are never written out.
         */
        @Implementation fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page =
            PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
                .apply { isAccessible = true }
                .newInstance(Canvas(Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888)), info)
        @Implementation fun finishPage(page: PdfDocument.Page) { pages += page.info }
        /**
         * Object 1 is the catalog, 2 is the page tree, and pages take numbers from 3 on. With two
         * pages, for example, Kids reads [3 0 R 4 0 R], Count is 2, and objects 3 and 4 each carry
         * their own MediaBox.
         */
        @Implementation fun writeTo(out: OutputStream) = out.write(("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n" +
            "2 0 obj << /Type /Pages /Count ${pages.size} /Kids [${pages.indices.joinToString(" ") { "${it + 3} 0 R" }}] >> endobj\n" +
            pages.mapIndexed { i, p -> "${i + 3} 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 ${p.pageWidth} ${p.pageHeight}] >> endobj\n" }
                .joinToString("") + "trailer << /Root 1 0 R >>\n%%EOF\n").toByteArray())
        /**
         * Doing nothing here keeps the platform close, and its native calls, from running.
         */
        @Implementation fun close() {}
    }

    @Test
    @Config(shadows = [PdfBackend::class])
    fun pdfOptionWritesTheImageAsAOnePagePdfForASubscriber() {
        // the test's own purchase, stored as the purchase flow stores it: the PDF option is premium
        (app.generatedComponent() as AppProviderModule).purchasePreferencesProvider.get().prefs.edit()
            .putBoolean(PurchasePreferences.KEY_SUBSCRIBED, true).commit()
        val (activity, navHost) = openEditor()
        save(activity, navHost)
        val sheet = sheet(navHost)
        // The sheet reads the stored flag asynchronously, so the test waits for isPremium before
        // tapping the premium option.
        assertTrue(idleUntil { sheet.shareViewModel.isPremium.value == true })

        // first they pick a place that cannot be written: the sheet hears of the failure
        sheet.binding!!.firstItem.root.performClick()
        // Opening the PDF option starts an activity for a result. The wait ends once that request
        // is queued.
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null })
        // This removes the request from the queue, so the second tap's request below is the next
        // one seen.
        val unwritable = shadowOf(activity).nextStartedActivityForResult.intent
        // The Uri is a file under a directory that does not exist, so writing there fails and the
        // view model posts ShareState.Failure.
        shadowOf(activity).receiveResult(unwritable, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(File(app.filesDir, "missing/folder/out.pdf"))))
        assertTrue(idleUntil { sheet.shareViewModel.upsellEvent.value?.content is ShareState.Failure })

        // The same option is tapped again. The queue is empty after the pop above, so the next
        // peek sees only the new request.
        sheet.binding!!.firstItem.root.performClick()
        // API 29+: the user is asked where to create the document; they pick a Downloads entry
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val ask = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, ask.action)
        val name = ask.getStringExtra(Intent.EXTRA_TITLE)!!
        // The name is passed as the assertion message, so a failure shows the actual title.
        assertTrue(name, name.startsWith("PhotoStudio_") && name.endsWith(".pdf"))
        // The test creates a real Downloads row in the content provider, as the picker would,
        // which gives the export a writable content Uri.
        val pdf = app.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, name) })!!
        // Returning RESULT_OK with that Uri resumes the export, as a completed picker would.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, Intent().setData(pdf))

        // Success must carry the very Uri the test handed back.
        assertTrue(idleUntil { sheet.shareViewModel.upsellEvent.value?.content is ShareState.Success })
        assertEquals(pdf, (sheet.shareViewModel.upsellEvent.value!!.content as ShareState.Success).contentUri)
        // The option's progress bar goes invisible once the write has finished.
        assertTrue(idleUntil { sheet.binding!!.firstItem.progressBar.visibility == View.INVISIBLE })
        // ISO_8859_1 maps each byte to one character, so the text matches what writeTo produced
        // byte for byte.
        val text = app.contentResolver.openInputStream(pdf)!!.use { String(it.readBytes(), Charsets.ISO_8859_1) }
        assertTrue(text.take(20), text.startsWith("%PDF"))
        // \b keeps "/Type /Pages" from matching, because the s after Page is a word character.
        // Exactly one page object therefore remains.
        assertEquals(1, Regex("/Type\\s*/Page\\b").findAll(text).count())
        // The page size equals the saved image's 80x60, so the PDF page was sized from the image.
        assertTrue(Regex("/MediaBox\\s*\\[\\s*0 0 80 60\\s*]").containsMatchIn(text))
    }
}
