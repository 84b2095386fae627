/*
 * Tests the feedback sheet under Robolectric. It is opened through the editor's to_feedback action
 * or Home's settings button, and a tap on the attachment card sends the typed text to a local chat
 * server. Each test makes a fresh server and puts its address in the pictro.slack.url property
 * before any activity is built. Afterwards the server is closed and the property cleared, so later
 * tests do not reach a closed address. Results are read by running the main looper until the
 * server holds a message, the back stack changes or a toast appears.
 */
package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import ai.prinolix.photoeditor.feedback.ui.FeedbackFragment
import ai.prinolix.photoeditor.home.HomeActivity
import ai.prinolix.photoeditor.home.home.HomeFragment
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import standin.slack.SlackStandIn

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var slack: SlackStandIn

    @Before
    fun startSlack() {
        slack = SlackStandIn(0)
        System.setProperty("pictro.slack.url", slack.url())
    }

    @After
    fun stopSlack() {
        slack.close()
        System.clearProperty("pictro.slack.url")
    }

    /**
     * Returns whether done became true within ms instead of asserting, so every caller wraps it in
     * assertTrue.
     */
    private fun idleUntil(ms: Long = 10_000, done: () -> Boolean) = runLooperUntil(ms, done = done)

    /** The editor's `to_feedback` action opens the feedback sheet. */
    private fun openFeedback(): Pair<NavHostFragment, FeedbackFragment> {
        // No destination, so the sheet is opened by hand from the editor's start screen.
        val intent = Intent(app, EditorActivity::class.java).putExtra("destination", null as String?)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
        navHost.navController.navigate(R.id.to_feedback, bundleOf("origin" to "editor"))
        assertTrue(idleUntil { navHost.navController.currentDestination?.id == R.id.feedbackFragment })
        // single() fails unless exactly one FeedbackFragment is attached to the nav host.
        val sheet = navHost.childFragmentManager.fragments.filterIsInstance<FeedbackFragment>().single()
        // binding is only set once the sheet's view exists, so the text field can be filled after
        // this.
        assertTrue(idleUntil { sheet.binding != null })
        return navHost to sheet
    }

    @Test
    fun typedFeedbackIsPostedToSlackAndTheSheetCloses() {
        val (navHost, sheet) = openFeedback()

        sheet.binding!!.messageField.setText("The crop tool is great")
        // In this sheet the attachment card is the control that sends the message.
        sheet.binding!!.attachmentCard.performClick()

        assertTrue(idleUntil { slack.messages().isNotEmpty() })
        val posted = slack.messages().single()
        assertEquals("The crop tool is great", posted.text)
        assertEquals("#feedback", posted.channel)
        // Returning to editorFragment shows that the sheet closed after a successful post.
        assertTrue(idleUntil { navHost.navController.currentDestination?.id == R.id.editorFragment })
        assertEquals("Thank you for your feedback!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shortMessageIsRefusedAndAFailedPostIsShown() {
        val (_, sheet) = openFeedback()

        sheet.binding!!.messageField.setText("ok")
        sheet.binding!!.attachmentCard.performClick()
        // Too short a message gets AppConfig.feedbackMessage as a toast, and nothing is posted.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == AppConfig.feedbackMessage })
        assertTrue(slack.messages().isEmpty())

        // The next post gets this error back, and its code is what the toast shows.
        slack.answerError("channel_not_found")
        sheet.binding!!.messageField.setText("Please add more stickers")
        sheet.binding!!.attachmentCard.performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "channel_not_found" })
        // After a failed post the sheet stays open, so the text can be sent again.
        assertTrue(sheet.isAdded)
    }

    @Test
    fun feedbackOpensFromHomeSettingsAndPostsThere() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        // Home has one nav host, and its HomeFragment is the start screen.
        val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val home = navHost.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertTrue(idleUntil { home.binding != null })

        // the settings drawer's Feedback item
        home.binding!!.bottomBarInclude.tertiaryButton.performClick()
        assertTrue(idleUntil { navHost.navController.currentDestination?.id == R.id.feedbackFragment })
        val sheet = navHost.childFragmentManager.fragments.filterIsInstance<FeedbackFragment>().single()
        assertTrue(idleUntil { sheet.binding != null })
        sheet.binding!!.messageField.setText("Home screen feedback")
        sheet.binding!!.attachmentCard.performClick()
        assertTrue(idleUntil { slack.messages().isNotEmpty() })
        assertEquals("Home screen feedback", slack.messages().single().text)
        // the sheet closes over Home, which shows again
        assertTrue(idleUntil { navHost.navController.currentDestination?.id == R.id.homeFragment && !sheet.isAdded })
        // Home's view is shown again once the sheet is gone.
        assertTrue(home.requireView().isShown)
    }
}
