/*
 * Tests the gallery screen reached from Home. It is backed by an in-memory media provider
 * registered under the media authority. Rows added through ContentResolver.insert get 1-based ids
 * in insertion order, queries list them newest first by date_modified, and openFile serves each
 * row's file. Each test goes from MainActivity through BaseNameNavigator to Home and taps a
 * feature by its label to open the gallery. It then picks a photo, a demo image or a camera shot,
 * and checks the EditorActivity intent Home starts and the bitmap in Home's session. Because much
 * of this work runs off the main thread, settle() and runLooperUntil sit between steps.
 */
package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.home.HomeActivity
import ai.prinolix.photoeditor.home.gallery.ui.ExtendedGalleryFragment
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di.BaseNameNavigator
import app.di.ImageSelectedHandler
import ai.prinolix.photoeditor.framework.models.InAppImage
import org.robolectric.shadows.ShadowDialog
import app.editing.session.EditingResult
import app.ui.binding.GalleryBinding
import com.velvenia.pictroEdit.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The device's MediaStore: rows put in through ContentResolver.insert, files read by openFile. */
class GalleryTestMediaStore : ContentProvider() {
    /**
     * Rows in insertion order. A row's id is its index plus one, and insert, query and openFile
     * all address rows that way.
     */
    private val rows = ArrayList<ContentValues>()
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/jpeg"
    /**
     * The id appended is the new size, so the third insert returns a URI ending in 3. A null
     * values map throws.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        rows.add(values!!)
        return Uri.withAppendedPath(uri, rows.size.toString())
    }
    /**
     * The selection, its arguments and the sort order are ignored.
     */
    override fun query(uri: Uri, projection: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
        val columns = projection ?: arrayOf("_id", "_display_name", "_data")
        val cursor = MatrixCursor(columns)
        // The collection URI ends in media, not a number, so id is null and every row is returned.
        // A URI ending in an id returns only that row.
        val id = uri.lastPathSegment?.toIntOrNull()
        // Newest first: dates 1002, 1001 and 1000 come out as c, b, a, while their ids stay 3, 2,
        // 1.
        rows.sortedByDescending { it.getAsLong("date_modified") }.forEach { row ->
            val rowId = rows.indexOf(row) + 1
            // Columns the row lacks come back as null.
            if (id == null || id == rowId) cursor.addRow(columns.map { if (it == "_id") rowId else row.get(it) })
        }
        return cursor
    }
    /**
     * Opens the row's _data path read-only. An id outside 1..rows.size throws.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
        File(rows[uri.lastPathSegment!!.toInt() - 1].getAsString("_data")), ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Deletes and updates report 0 rows and change nothing.
     */
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var home: HomeActivity

    @Before
    fun mediaStore() {
        assetFiles() // the run's file server stand-in (SkyTest.kt): the gallery's download client keeps the first URL
        // Registered under the authority that MediaStore URIs use, so the app's media queries
        // reach this provider.
        Robolectric.setupContentProvider(GalleryTestMediaStore::class.java, "media")
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE")
    }

    /**
     * Writes a width×30 JPEG and inserts its row. The width later tells which photo the session
     * decoded.
     */
    private fun addPhoto(name: String, album: String, width: Int, modified: Long) {
        val file = File(app.filesDir, name)
        file.outputStream().use { Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("bucket_display_name", album); put("_data", file.path); put("_display_name", name)
            put("date_modified", modified); put("mime_type", "image/jpeg"); put("width", width); put("height", 30)
            put("_size", file.length()); put("duration", 0L); put("media_type", 1)
        })
    }

    private fun settle() {
        // Fifteen rounds of idling with 20 ms sleeps, about 300 ms, give background work time to
        // post back to the main looper.
        repeat(15) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /** Home as a returning start opens it, then the feature picked on it opens the gallery. */
    private fun openGalleryFor(feature: String): ExtendedGalleryFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // Home is built from the intent this call started, taken from the started-activities
        // queue.
        BaseNameNavigator(main)("Base")
        home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle()
        runLooperUntil(10_000) { find(home.window.decorView, feature) != null } // Home's feature list loads on Default
        click(find(home.window.decorView, feature)!!)
        // The feature tap navigated to the gallery, so it is now the primary navigation fragment.
        return host().childFragmentManager.primaryNavigationFragment as ExtendedGalleryFragment
    }

    private fun host() = home.supportFragmentManager.findFragmentById(R.id.homeNavigation) as NavHostFragment

    /**
     * Reads the data binding attached to the gallery's root view; throws if there is none.
     */
    private fun binding(gallery: ExtendedGalleryFragment) = DataBindingUtil.getBinding<GalleryBinding>(gallery.requireView())!!

    /** The grid rows of one child adapter of the gallery's ConcatAdapter (0 demo header, 1 demos, 3 photos, 4 empty state). */
    private fun section(gallery: ExtendedGalleryFragment, index: Int) =
        (binding(gallery).recyclerView.adapter as ConcatAdapter).adapters[index]

    private fun rowsOfType(gallery: ExtendedGalleryFragment, type: Int): List<View> {
        val grid = binding(gallery).recyclerView
        // Only attached children are checked, so rows off screen or not yet laid out are not
        // counted.
        return (0 until grid.childCount).map { grid.getChildAt(it) }.filter { grid.getChildViewHolder(it).itemViewType == type }
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun click(view: View) {
        var v: View? = view
        // Climbs to the nearest ancestor with a click listener, since labels are often not
        // clickable themselves. It throws if no ancestor has one.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        settle()
    }

    private fun editorIntent(): Intent {
        runLooperUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null } // Home opens it once the session has loaded on IO
        // nextStartedActivity removes the intent from the queue, so each call consumes one start.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, started.component!!.className)
        return started
    }

    @Test
    fun albumsAndPhotoGridComeFromMediaStoreAndSwitchingAlbumShowsItsPhotos() {
        addPhoto("a.jpg", "Camera", 40, 1000)
        addPhoto("b.jpg", "Camera", 41, 1001)
        addPhoto("c.jpg", "Trips", 42, 1002)
        val gallery = openGalleryFor("Remover")

        // Adapter 3 holds the photos, one per inserted row.
        assertEquals(3, section(gallery, 3).itemCount)
        // Recents comes before the two album names.
        assertEquals(listOf("Recents", "Camera", "Trips"), gallery.viewModel.imageGroups.value!!.let { it as app.slider.Resource.Success }.data.map { it.album.name })

        // The back button carries the current album's name and opens the album popup.
        binding(gallery).backButton.performClick()
        settle()
        val albums = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvAlbums)
        // Three entries: Recents and the two albums.
        assertEquals(3, albums.adapter!!.itemCount)
        click(find(albums, "Trips")!!)
        runLooperUntil(10_000) { section(gallery, 3).itemCount == 1 } // the grid's list diff runs off the main thread

        assertEquals("Trips", binding(gallery).backButton.text.toString())
        assertEquals(1, section(gallery, 3).itemCount)
        // Only the Trips photo remains after switching.
        assertEquals("c.jpg", gallery.viewModel.imageGroupsTransformed.value!!.mediaList.single().name)
    }

    @Test
    fun emptyMediaStoreShowsTheEmptyState() {
        val gallery = openGalleryFor("Remover")

        assertEquals(0, section(gallery, 3).itemCount)
        // With no rows, the empty-state text is shown inside the grid.
        assertTrue(find(binding(gallery).recyclerView, "No media files found")!!.isShown)
    }

    @Test
    fun pickingAPhotoStartsTheSessionAndOpensTheEditorOnTheFeature() {
        addPhoto("a.jpg", "Camera", 40, 1000)
        addPhoto("b.jpg", "Camera", 41, 1001)
        val gallery = openGalleryFor("Sky")

        // View type 2 marks photo rows; there is one for each of the two photos.
        val photos = rowsOfType(gallery, 2)
        assertEquals(2, photos.size)
        // Selecting the first child picks the photo, and the secondary button confirms it.
        click((photos[0] as ViewGroup).getChildAt(0))
        binding(gallery).imageButtonSecondary.performClick()
        settle()

        assertEquals("sky", editorIntent().getStringExtra("destination"))
        val state = home.homeViewModel.session.state as EditingResult.Bitmap2
        assertEquals(41, state.bitmap.width) // the newest photo comes first
        // Home stays the current destination after the gallery closes.
        assertEquals(R.id.homeFragment, host().navController.currentDestination!!.id)
    }

    @Test
    fun aDemoImageCanBePickedLikeAPhoto() {
        val gallery = openGalleryFor("Sky")

        // Three demo entries, whether or not the store holds any photos.
        assertEquals(3, section(gallery, 1).itemCount)
        // View type 3 marks demo rows.
        click(rowsOfType(gallery, 3)[0])
        val deadline = System.currentTimeMillis() + 10_000 // the demo image downloads from the file server
        // Polls until the first demo's state becomes 1, the value the assertions below require,
        // settling between checks.
        while (gallery.viewModel.demoMedia.value!![0].state != 1 && System.currentTimeMillis() < deadline) settle()
        assertTrue(File(app.filesDir, "demo/sky/demo_1.png").exists())
        assertEquals(1, gallery.viewModel.demoMedia.value!![0].state)
        binding(gallery).imageButtonSecondary.performClick()
        settle()

        assertEquals("sky", editorIntent().getStringExtra("destination"))
        val state = home.homeViewModel.session.state as EditingResult.Bitmap2
        val asset = app.assets.open("demo/images/demo_1.png").use { android.graphics.BitmapFactory.decodeStream(it) }
        // The session holds the downloaded demo, whose width matches the bundled asset.
        assertEquals(asset.width, state.bitmap.width)
    }

    @Test
    fun cameraWritesToAFileProviderUriAndItsPhotoIsPicked() {
        val gallery = openGalleryFor("Sky")

        binding(gallery).imageButton.performClick()
        settle()
        val capture = shadowOf(home).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The capture target is the app's own file provider.
        assertEquals("${app.packageName}.provider", output.authority)
        // Writes the picture the camera would have saved to that URI.
        app.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(33, 22, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // Delivers RESULT_OK, so the gallery reads the file just written.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null)
        settle()

        assertEquals("sky", editorIntent().getStringExtra("destination"))
        assertEquals(33, (home.homeViewModel.session.state as EditingResult.Bitmap2).bitmap.width)
    }

    @Test
    fun aNewImageWhileASessionIsOpenAsksToDiscardFirst() {
        // Widths 20 and 25 tell the two images apart once decoded.
        val first = File(app.filesDir, "first.jpg").apply { writePhoto(this, 20) }
        val second = File(app.filesDir, "second.jpg").apply { writePhoto(this, 25) }
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        ImageSelectedHandler(main)(InAppImage(first.path, app.filesDir.path))
        val controller = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        home = controller.get()
        settle()
        // Consumes the first editor start, so the later editorIntent() sees only the one after
        // discard.
        editorIntent()

        ImageSelectedHandler(main)(InAppImage(second.path, app.filesDir.path))
        // newIntent hands the second pick to the running Home, which already has a session.
        controller.newIntent(shadowOf(app).nextStartedActivity)
        settle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Until the user discards, the session still holds the 20-wide first image.
        assertEquals(20, (home.homeViewModel.session.state as EditingResult.Bitmap2).bitmap.width)
        click(find(dialog.window!!.decorView, "Discard")!!)

        editorIntent()
        assertEquals(25, (home.homeViewModel.session.state as EditingResult.Bitmap2).bitmap.width)
    }

    /**
     * Writes the JPEG without adding a media row; these images go to the session directly.
     */
    private fun writePhoto(file: File, width: Int) = file.outputStream().use {
        Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
}
