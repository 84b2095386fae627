/*
 * Drives the home screen under Robolectric through the same entry points MainActivity uses. Each
 * test lets a navigator or image handler built on a MainActivity send its intent, replays that
 * intent into a HomeActivity, and then drains the main looper so that work finished on background
 * dispatchers reaches the views. Helpers find views by their exact displayed text with a
 * depth-first walk, and a click climbs to the nearest ancestor that has a listener. The assertions
 * read the home nav graph's back stack, the shadow application's queue of started activities, the
 * listing fragment's recycler adapters, and the dialogs that are shown.
 */
package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.framework.models.InAppImage
import ai.prinolix.photoeditor.home.HomeActivity
import ai.prinolix.photoeditor.home.home.HomeFragment
import ai.prinolix.photoeditor.home.simplehome.EditorHomeFragment
import ai.prinolix.photoeditor.home.simplehome.HomeContainerFragment
import ai.prinolix.photoeditor.home.home.listing.ListingFragment
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.editing.session.EditingResult
import app.listing.binding.VideoPopupBinding
import app.secrets.Secrets
import app.ui.binding.RecyclerPairBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.velvenia.pictroEdit.ui.MainActivity
import app.di.BaseNameNavigator
import app.di.ImageSelectedHandler
import home.list.FeatureType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so each test starts with assetFiles' setup already done.
     */
    @Before
    fun files() = assetFiles() // the run's file server stand-in (SkyTest.kt): the gallery's download client keeps the first URL

    /** Starts home the way MainActivity does: its own navigator / image handler builds the intent. */
    private fun startHome(send: (MainActivity) -> Unit): HomeActivity {
        // MainActivity is only created, not started, so the activity exists and the navigator or
        // handler can be built from it.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        send(main)
        // nextStartedActivity removes the intent from the shadow queue, so later queue checks in a
        // test see only activities started after home.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through create, start and resume, so the nav host and its
        // first fragment exist before settle runs.
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        settle()
        return home
    }

    /**
     * Runs pending main-looper tasks 15 times with a 20 ms sleep after each, about 300 ms in all,
     * so results posted from other threads during a sleep run on the next pass.
     */
    private fun settle() {
        repeat(15) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun host(home: HomeActivity) =
        home.supportFragmentManager.findFragmentById(R.id.homeNavigation) as NavHostFragment

    /**
     * Casts the nav host's current destination fragment, so it throws unless HomeFragment is on
     * top.
     */
    private fun homeFragment(home: HomeActivity) = host(home).childFragmentManager.primaryNavigationFragment as HomeFragment

    /**
     * Returns the first TextView in depth-first order whose text equals the string exactly,
     * ignoring visibility; leaves that do not match, and empty groups, yield null.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun clickText(root: View, text: String) {
        runLooperUntil(10_000) { find(root, text) != null } // the feature list loads on Default
        var v: View? = find(root, text) ?: error("no view shows \"$text\"")
        // Labels inside a list row usually have no listener themselves, so this climbs to the
        // first ancestor that has one; if no view up to the root has a listener, v ends null and
        // the next line throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        settle()
    }

    /**
     * isShown is false if the view or any ancestor is not visible, so hidden subtrees add nothing;
     * blank texts are dropped and order is depth-first.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun returningStartShowsSliderAndFeatureListWithoutAd() {
        val home = startHome { BaseNameNavigator(it)("Base") }
        // the feature list loads on Default, the unpaid status (PRO shown) on IO
        runLooperUntil(10_000) {
            // Both conditions must hold before the asserts run: the feature labels have rendered
            // and the PRO view is visible.
            find(home.window.decorView, "Remover") != null && homeFragment(home).binding!!.proView.visibility == View.VISIBLE
        }

        assertEquals(R.id.homeFragment, host(home).navController.currentDestination!!.id)
        // single() fails if the home fragment holds zero or several child fragments, so this also
        // checks that only the listing is attached.
        val listing = homeFragment(home).childFragmentManager.fragments.single() as ListingFragment
        val binding = DataBindingUtil.getBinding<RecyclerPairBinding>(listing.requireView())!!
        val slider = binding.secondaryRecyclerView.adapter!!
        assertEquals(1, slider.itemCount)
        // The one slider row must use the view type numbered by FeatureType.Slider's ordinal.
        assertEquals(FeatureType.Slider.ordinal, slider.getItemViewType(0))
        assertEquals(2, binding.primaryRecyclerView.adapter!!.itemCount)
        val shown = texts(home.window.decorView)
        // The shown texts are the failure message, so a missing label can be seen in the output.
        assertTrue(shown.toString(), shown.containsAll(listOf("Remover", "Photo Enhance", "Sky", "Backdrop", "Clothes")))
        // Unpaid: the PRO call to action shows; the ads stand-in never fills, so the ad frame stays empty.
        assertEquals(View.VISIBLE, homeFragment(home).binding!!.proView.visibility)
        // No child in the container frame means no ad view was added.
        assertEquals(0, binding.containerFrame.childCount)
    }

    @Test
    fun incomingImageStartsTheSessionAndOpensTheEditor() {
        val dir = File(app.filesDir, "in").apply { mkdirs() }
        val photo = File(dir, "in.jpg")
        // Writes a real 30 by 20 JPEG at quality 90 so the session can decode it; the width is
        // checked against it below.
        photo.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        val home = startHome { ImageSelectedHandler(it)(InAppImage(photo.path, dir.path)) }
        // peek does not consume the intent, so nextStartedActivity below still returns it.
        runLooperUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null } // Home opens it once the session has loaded on IO

        val editor = shadowOf(app).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, editor.component!!.className)
        // No destination extra is sent, so the editor is not pointed at a particular screen.
        assertNull(editor.getStringExtra("destination"))
        // The cast fails unless the session holds a decoded bitmap.
        val state = home.homeViewModel.session.state as EditingResult.Bitmap2
        assertEquals(30, state.bitmap.width)
        assertEquals(photo.path, home.homeViewModel.session.currentPath)
        assertTrue(home.isFinishing)
    }

    @Test
    fun pickingAFeatureOpensTheGalleryForIt() {
        // With both permissions granted, the feature click goes on to the gallery instead of
        // asking.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE")
        val home = startHome { BaseNameNavigator(it)("Base") }

        clickText(home.window.decorView, "Sky")

        val entry = host(home).navController.currentBackStackEntry!!
        assertEquals(R.id.extendedGalleryFragment, entry.destination.id)
        // The argument is the lowercase feature key, while the label on screen is "Sky".
        assertEquals("sky", entry.arguments!!.getString("selectedFeature"))
    }

    @Test
    fun featureWithoutStoragePermissionAsksForIt() {
        // No permissions are granted here, so the click stays on home and records a request.
        val home = startHome { BaseNameNavigator(it)("Base") }

        clickText(home.window.decorView, "Sky")

        assertEquals(R.id.homeFragment, host(home).navController.currentDestination!!.id)
        val asked = shadowOf(home).lastRequestedPermission
        assertNotNull(asked)
        assertTrue(asked.requestedPermissions.contains("android.permission.READ_MEDIA_IMAGES"))
    }

    @Test
    fun settingsDrawerEntriesOpenTheirLinksAndTheRatingDialog() {
        val home = startHome { BaseNameNavigator(it)("Base") }
        val root = home.window.decorView
        // Maps each drawer label to the link it must open; mapOf keeps this insertion order for
        // the loop.
        val links = mapOf(
            "Instagram" to Secrets.followUs.value,
            "Facebook" to Secrets.showUsLove.value,
            "Contact us" to Secrets.contactUs.value,
            "Terms and conditions" to Secrets.privacyPolicy.value
        )
        for ((entry, url) in links) {
            // Each click's intent is taken off the queue, so every pass checks only its own
            // launch.
            clickText(root, entry)
            val opened = shadowOf(app).nextStartedActivity
            // The label is the assertion message, so a failure names the entry.
            assertEquals(entry, Intent.ACTION_VIEW, opened.action)
            assertEquals(entry, url, opened.dataString)
        }

        clickText(root, "Rate us")
        val rate: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(rate.isShowing)
    }

    @Test
    fun textToArtPromptShowsAndItsActionMarksTheFeatureTried() {
        val config = FirebaseRemoteConfig.getInstance()
        // Copies every current value as a string, so adding one key and restoring later keeps the
        // other settings.
        val saved = config.all.mapValues { it.value.asString() as Any }
        // showDialogEverytime set to true makes the prompt appear on this start regardless of
        // earlier runs.
        config.setDefaultsAsync(saved + ("text_to_art_promo_dialog_configs" to
            """{"configurations":[{"name":"showDialogEverytime","value":true}]}"""))
        try {
            val home = startHome { BaseNameNavigator(it)("Base") }

            val dialog = homeFragment(home).childFragmentManager.findFragmentByTag("TextToArtDialog") as DialogFragment
            assertTrue(dialog.dialog!!.isShowing)
            DataBindingUtil.getBinding<VideoPopupBinding>(dialog.requireView())!!.mainButton.performClick()
            settle()

            // A null lookup means the action dismissed the dialog and removed its fragment.
            assertNull(homeFragment(home).childFragmentManager.findFragmentByTag("TextToArtDialog"))
            assertTrue(homeFragment(home).preferenceManager.sharedPreferences.getBoolean("text_to_art_feature_tried", false))
        } finally {
            // Restores the copied defaults even when an assert fails, so later tests do not see
            // the prompt.
            config.setDefaultsAsync(saved)
        }
    }

    @Test
    fun tabbedHomeShowsTheEditorTabAndPickingAPhotoOpensTheGallery() {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE")
        val home = startHome { BaseNameNavigator(it)("Base") }
        // Moves the outer home graph to the tabbed container, whose own nav host holds the tabs.
        host(home).navController.navigate(R.id.homeContainerFragment)
        settle()
        val container = host(home).childFragmentManager.primaryNavigationFragment as HomeContainerFragment
        val tabs = container.childFragmentManager.findFragmentById(R.id.homeTabHost) as NavHostFragment
        assertTrue(tabs.childFragmentManager.primaryNavigationFragment is EditorHomeFragment)

        container.pickImage()
        // Three rounds of a 400 ms sleep followed by settle give about 2.1 s for work started off
        // the main thread.
        repeat(3) { Thread.sleep(400); settle() }

        val entry = host(home).navController.currentBackStackEntry!!
        assertEquals(R.id.extendedGalleryFragment, entry.destination.id)
        // The name given to BaseNameNavigator is passed through as the selected feature.
        assertEquals("Base", entry.arguments!!.getString("selectedFeature"))
    }

    @Test
    fun proButtonOpensThePurchaseScreen() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager // online, as PremiumTest
        // Gives the active network a Wi-Fi transport so connectivity checks see the device as
        // online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val home = startHome { BaseNameNavigator(it)("Base") }
        val reached = mutableListOf<Int>()
        // Records every destination reached, so the purchase screen still counts if it opens and
        // then closes.
        host(home).navController.addOnDestinationChangedListener { _, d, _ -> reached += d.id }
        // unpaid: shown on the first open, the loading toggle notwithstanding
        assertTrue(runLooperUntil(10_000) { homeFragment(home).binding!!.proView.isShown })

        clickText(home.window.decorView, "PRO")

        // The recorded ids are the message, so a failure shows the path actually taken.
        assertTrue(reached.toString(), R.id.purchaseParentFragment in reached)
    }
}
