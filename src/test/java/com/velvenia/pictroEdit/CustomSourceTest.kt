/*
 * Runs the custom image source flow inside EditorActivity under Robolectric. Each test opens the
 * editor on an 80x60 transparent photo, posts a source request through EditorSharedViewModel and
 * waits for MainFragment or UserGalleryFragment to appear in the editor's nav host. Searches go to
 * a SearchStandIn on port 8083, created before and closed after each test, and a picked image
 * comes back under the customImageResult key, which results() listens for. Rows are tapped only
 * after the list is laid out at 1080x1920, and until() runs the main looper for up to 10 s,
 * returning whether its condition held.
 */
package com.velvenia.pictroEdit

import adapters.GalleryAdapter
import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.data.models.PhotoBO
import ai.prinolix.custom.ui.categories.CategoryFragment
import ai.prinolix.custom.ui.gallery.GalleryFragment
import ai.prinolix.custom.ui.google.GoogleGalleryFragment
import ai.prinolix.custom.ui.main.MainFragment
import ai.prinolix.custom.ui.preview.PreviewFragment
import ai.prinolix.custom.ui.preview.PreviewState
import ai.prinolix.custom.ui.preview.PreviewViewModel
import ai.prinolix.custom.ui.usergallery.UserGalleryFragment
import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Color
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.gallery.CategoryFragmentBinding
import app.binding.gallery.SearchToolbarBinding
import app.categories.ActionToPreview
import app.di.AppProviderModule
import app.di.ViewModelComponentImpl
import app.editing.session.initSession
import app.gallery2.ActionGalleryToPreview
import app.slider.Resource
import com.velvenia.pictroEdit.R
import com.velvenia.pictroEdit.ui.App
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.search.SearchStandIn

/**
 * Custom image source, opened from the editor as its feature screens open it: the
 * dialog (MainFragment and its nav_graph) and the user gallery, with the search stand-in on the
 * port the Secrets settings default to.
 */
@RunWith(RobolectricTestRunner::class)
class CustomSourceTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * The server-down test replaces this instance mid-test, so stop() closes whichever instance is
     * current.
     */
    private lateinit var server: SearchStandIn

    @Before
    fun start() {
        // A new server for each test on a fixed port, which the previous test's close() must have
        // freed.
        server = SearchStandIn(8083)
    }

    @After
    fun stop() = server.close()

    /**
     * Returns whether done held within 10 s, which is why callers wrap it in assertTrue.
     */
    private fun until(done: () -> Boolean) = runLooperUntil(10000, done = done)

    /**
     * Set by openFromEditor and read by results(), so results() works only after a screen has been
     * opened.
     */
    private var editor: EditorActivity? = null

    /**
     * Opens the editor on a photo and asks it for [source] as a feature screen does
     * (EditorSharedViewModel.postCustomSource): CustomSourceHandler navigates the editor's graph
     * by global_action_to_custom_dialog (the user gallery by global_action_to_custom_gallery).
     */
    private fun <T : Fragment> openFromEditor(source: CustomSourceType, feature: String, type: Class<T>): T {
        val file = solidPng("photo.png", 80, 60, Color.TRANSPARENT)
        // The session holds the photo before the activity is built, so the editor has an image to
        // open on.
        runBlocking { (app.generatedComponent() as AppProviderModule).editingSessionProvider.get().initSession(Uri.fromFile(file)) }
        // setup() takes the activity through create, start and resume, so its nav host exists
        // before the request is posted.
        val editor = Robolectric.buildActivity(EditorActivity::class.java,
            Intent(app, EditorActivity::class.java).putExtra("refresh", false)).setup().get()
        this.editor = editor
        // Looked up with the activity as owner, so this is the activity-scoped instance.
        ViewModelProvider(editor)[EditorSharedViewModel::class.java].postCustomSource(feature, source)
        val host = editor.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
        // Waits for the fragment's view as well, because tests read its binding right away; the
        // cast on the next line relies on this wait.
        assertTrue(until { host.childFragmentManager.fragments.any { type.isInstance(it) && it.view != null } })
        return type.cast(host.childFragmentManager.fragments.first { type.isInstance(it) })!!
    }

    private fun open(source: CustomSourceType, feature: String = "backdrop"): MainFragment =
        openFromEditor(source, feature, MainFragment::class.java)

    /** Listens for the picked image where the editor's feature screens do. */
    private fun results(): () -> Bundle? {
        var result: Bundle? = null
        val host = editor!!.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
        // Registered on the nav host's child fragment manager with the activity as lifecycle
        // owner; the returned lambda reads the captured var, so it gives null until a result is
        // delivered.
        host.childFragmentManager.setFragmentResultListener("customImageResult", editor!!) { _, it -> result = it }
        return { result }
    }

    /** Lays [list] out on a phone-sized screen and taps its item at [position]. */
    private fun click(list: RecyclerView, position: Int) {
        // Exact 1080x1920 specs force a layout pass, which RecyclerView needs before
        // findViewHolderForAdapterPosition can return a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Idling the main looper runs the work the click posted, such as navigation.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The dialog's inner nav host shows the current step: categories, gallery, Google results or
     * preview.
     */
    private fun MainFragment.screen(): Fragment? = navHostFragment.childFragmentManager.primaryNavigationFragment

    @Test
    fun categoriesAreListedAndOneOpensItsSearch() {
        val custom = open(CustomSourceType.Pixabay)
        // A lambda rather than a value, so the binding is read again after each looper pass.
        val list = { (custom.screen() as CategoryFragment).binding!!.categoryRecyclerView }
        assertTrue(until { (list().adapter?.itemCount ?: 0) > 0 })
        // Read before the click so that the expected result text uses the first category's own
        // query.
        val category = (custom.screen() as CategoryFragment).categoryAdapter.categories[0]
        click(list(), 0)

        assertTrue(until { custom.screen() is GalleryFragment && galleryPhotos(custom).isNotEmpty() })
        assertEquals("Showing results for: ${category.searchQuery}",
            (custom.screen() as GalleryFragment).binding!!.resultText.text.toString())

        // The toolbar's back icon goes back to the categories.
        DataBindingUtil.getBinding<SearchToolbarBinding>(custom.requireView())!!.navIcon.performClick()
        assertTrue(until { custom.screen() is CategoryFragment })
    }

    /** Types [query] in the dialog's search box and presses its search button, as a user does. */
    private fun MainFragment.search(query: String) {
        requireView().findViewById<EditText>(R.id.etSearch).setText(query)
        requireView().findViewById<View>(R.id.ivSearch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun galleryPhotos(custom: MainFragment): List<String> {
        val binding = (custom.screen() as GalleryFragment).binding!!
        // adapters[0] is the photo adapter inside the ConcatAdapter; snapshot().items gives the
        // items loaded so far, cut to file names, so ".../images/cat_1.png" becomes "cat_1.png".
        val photos = (binding.recyclerView.adapter as ConcatAdapter).adapters[0] as GalleryAdapter
        return photos.snapshot().items.map { it.image.substringAfterLast('/') }
    }

    @Test
    fun pixabayAndUnsplashSearchesPageTheServerResults() {
        // Both sources follow the same flow, each in a new editor, and are expected to get the
        // same three cat images in order.
        for (source in listOf(CustomSourceType.Pixabay, CustomSourceType.Unsplash)) {
            val custom = open(source)
            custom.search("cats")

            // Waiting for exactly three items, not just any, makes sure all of them are in before
            // the names are compared.
            assertTrue(until { custom.screen() is GalleryFragment && galleryPhotos(custom).size == 3 })
            assertEquals(listOf("cat_1.png", "cat_2.png", "cat_3.png"), galleryPhotos(custom))
        }
    }

    @Test
    fun googleResultsPageIsReadAndNoResultsShowsTheEmptyState() {
        val custom = open(CustomSourceType.Google)
        custom.search("dog")
        assertTrue(until { custom.screen() is GoogleGalleryFragment })
        // The Google screen's layout is bound as CategoryFragmentBinding; it is fetched from the
        // current view on each call.
        val binding = { DataBindingUtil.getBinding<CategoryFragmentBinding>(custom.screen()!!.requireView())!! }
        // The query dog is expected to give two results.
        assertTrue(until { (binding().recyclerView.adapter?.itemCount ?: 0) == 2 })

        // zebra gives no results, which shows noInternetLayout as the empty state and hides the
        // result text.
        custom.search("zebra")
        assertTrue(until { binding().noInternetLayout.visibility == View.VISIBLE })
        assertEquals(View.GONE, binding().resultText.visibility)
    }

    @Test
    fun previewDownloadsThePickedImageAndUseReturnsIt() {
        val custom = open(CustomSourceType.Pixabay)
        val result = results()
        custom.search("cats dogs")
        // cats dogs is expected to give five photos; indexOfFirst picks a free one, since a
        // premium photo sends Use to the purchase screen instead, as a later test shows.
        assertTrue(until { custom.screen() is GalleryFragment && galleryPhotos(custom).size == 5 })
        val gallery = (custom.screen() as GalleryFragment).binding!!.recyclerView
        val photos = ((gallery.adapter as ConcatAdapter).adapters[0] as GalleryAdapter).snapshot().items
        click(gallery, photos.indexOfFirst { !it.isPremium })

        assertTrue(until { (custom.screen() as? PreviewFragment)?.view != null })
        val preview = custom.screen() as PreviewFragment
        val state = ViewModelProvider(preview)[PreviewViewModel::class.java].state
        // Success carries the local path of the downloaded image.
        assertTrue(until { state.value is PreviewState.Success })
        val file = File((state.value as PreviewState.Success).imagePath)
        // Decoding the file checks the downloaded picture itself, not just that a path was set.
        assertEquals(48, BitmapFactory.decodeFile(file.path).width)
        preview.requireView().findViewById<View>(R.id.btnUse).performClick()

        assertTrue(until { result() != null })
        // Use returns the local file path and the source's name, and the dialog is then removed.
        assertEquals(file.path, result()!!.getString("customImage"))
        assertEquals("Pixabay", result()!!.getString("customSourceType"))
        assertTrue(until { !custom.isAdded })
    }

    @Test
    fun premiumImageAsksForPremiumWhileUnpaid() {
        val custom = open(CustomSourceType.Unsplash)
        val config = CustomConfig("backdrop", CustomSourceType.Unsplash)
        // Navigates straight to the preview with a PhotoBO built here, skipping the search.
        custom.navController.navigate(ActionToPreview(config, PhotoBO("dog_1", server.url() + "images/dog_1.png",
            server.url() + "images/dog_1.png", true)))
        assertTrue(until { (custom.screen() as? PreviewFragment)?.view != null })
        val preview = custom.screen() as PreviewFragment
        val state = ViewModelProvider(preview)[PreviewViewModel::class.java].state
        assertTrue(until { state.value is PreviewState.Success })

        val shown = mutableListOf<Int>()
        // Added before the tap, so every later destination is recorded, even one that is left
        // again.
        custom.navController.addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        val result = results()

        preview.requireView().findViewById<View>(R.id.btnUse).performClick()

        // Use on this photo reaches purchaseParentFragment, sets no result and leaves the dialog
        // added.
        assertTrue(until { R.id.purchaseParentFragment in shown })
        assertEquals(null, result())
        assertTrue(custom.isAdded)
    }

    @Test
    fun usedImageIsStoredAndListedAsRecentNextTime() {
        val config = CustomConfig("clothes", CustomSourceType.Pixabay)
        val photo = PhotoBO("7", server.url() + "images/city_1.png", server.url() + "images/city_1.png", false)
        val component = app.generatedComponent() as AppProviderModule
        // Takes PreviewViewModel from the component's view model map with no screen at all, then
        // stores the photo as used for the clothes feature.
        val used = ViewModelComponentImpl(component, null).map()[PreviewViewModel::class.java.name]!!.get() as PreviewViewModel
        used.addToRecentAndExit(photo, config)
        // closeEvent being set shows addToRecentAndExit has finished, so the entry is stored
        // before the dialog opens.
        assertTrue(until { used.closeEvent.value != null })

        // Opened for the same feature as the stored config, so its recent list should hold that
        // one photo.
        val custom = open(CustomSourceType.Pixabay, "clothes")
        val recent = { (custom.screen() as CategoryFragment).binding!!.recentRecyclerView }
        assertTrue(until { recent().adapter?.itemCount == 1 })
        assertEquals(View.VISIBLE, recent().visibility)
        click(recent(), 0)

        assertTrue(until { (custom.screen() as? PreviewFragment)?.view != null })
        // The preview gets the very PhotoBO stored above as its photo argument, compared with
        // equals.
        assertEquals(photo, (custom.screen() as PreviewFragment).requireArguments().getParcelable<PhotoBO>("photo"))
    }

    @Test
    fun userGalleryListsMediaStorePhotosAndReturnsThePickedOne() {
        // Registers MediaStand under MediaStore's authority, so the user gallery's queries reach
        // it.
        Robolectric.setupContentProvider(MediaStand::class.java, MediaStore.AUTHORITY)
        // The Gallery source opens UserGalleryFragment directly instead of the search dialog.
        val gallery = openFromEditor(CustomSourceType.Gallery, "backdrop", UserGalleryFragment::class.java)
        val result = results()

        val photos = { gallery.binding!!.galleryRecyclerView }
        assertTrue(until { photos().adapter?.itemCount == 2 })
        val albums = (gallery.viewModel.photosResultLive.value as Resource.Success).data.map { it.album.name }
        assertTrue(albums.toString(), "Camera" in albums)
        // The uri asserted below ends in 1, the _id of the second row MediaStand returns.
        click(photos(), 1)

        // Here the preview is a child fragment of the user gallery, not a step of the dialog's nav
        // host.
        val preview = { gallery.childFragmentManager.fragments.filterIsInstance<PreviewFragment>().firstOrNull() }
        assertTrue(until { preview()?.view != null })
        preview()!!.requireView().findViewById<View>(R.id.btnUse).performClick()

        assertTrue(until { result() != null })
        assertEquals("content://media/external/file/1", result()!!.getString("customImage"))
        assertEquals("Gallery", result()!!.getString("customSourceType"))
        assertTrue(until { !gallery.isAdded })
    }

    @Test
    fun searchWithTheServerDownShowsNoConnectionAndAMissingImageShowsRetry() {
        val custom = open(CustomSourceType.Pixabay)
        // An empty query leaves the categories on screen.
        custom.search("")
        assertTrue(custom.screen() is CategoryFragment)

        // With the server closed, the next search fails and the gallery shows noInternetLayout.
        server.close()
        custom.search("cats")
        assertTrue(until { (custom.screen() as? GalleryFragment)?.binding?.noInternetLayout?.visibility == View.VISIBLE })

        // A new server on the same port serves the preview; the asserts expect none.png to fail to
        // load, which shows the error group with its retry button.
        server = SearchStandIn(8083)
        custom.navController.navigate(ActionGalleryToPreview(CustomConfig("backdrop", CustomSourceType.Pixabay),
            PhotoBO("9", server.url() + "images/none.png", server.url() + "images/none.png", false)))
        assertTrue(until { (custom.screen() as? PreviewFragment)?.view != null })
        val preview = custom.screen()!!.requireView()
        assertTrue(until { preview.findViewById<View>(R.id.groupError).visibility == View.VISIBLE })
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.btnRetry).visibility)
    }
}

/** The device's media store, as MediaStore's files table answers it: two photos in "Camera". */
internal class MediaStand : ContentProvider() {
    override fun onCreate() = true
    /**
     * Builds a map for each id and reads it in projection order, so any requested column the map
     * lacks comes back null; a null projection makes !! throw.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        MatrixCursor(projection!!).apply {
            // Ids 2 then 1, so the rows come newest first by date_modified, 1002 then 1001.
            for (id in 2 downTo 1) {
                val row = mapOf("_id" to id.toLong(), "bucket_display_name" to "Camera", "_data" to "/sdcard/DCIM/p$id.jpg",
                    "_display_name" to "p$id.jpg", "date_modified" to 1000L + id, "mime_type" to "image/jpeg",
                    "width" to 64, "height" to 48, "_size" to 2048L, "duration" to null)
                addRow(projection.map { row[it] })
            }
        }
    /**
     * Writes are ignored: insert gives null, and delete and update report zero rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
