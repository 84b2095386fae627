package com.velvenia.pictroEdit

import ai.prinolix.photoeditor.feature.editor.EditorFragment
import ai.prinolix.photoeditor.feature.parent.editor.EditorActivity
import action.EffectElementItem
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.editor.fragment.FeatureItem
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.files.FileServerStandIn
import java.io.File
import java.time.Duration

/**
 * Runs the main looper until [done] holds or [ms] of real time have passed: each round runs what is
 * due ([step] null) or moves the looper's clock on by [step] (delays and animations run), then
 * checks [done]. Real time passes too, so work on other threads can finish.
 */
internal fun runLooperUntil(ms: Long, step: Duration? = null, done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < deadline) {
        if (step == null) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(step)
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/**
 * The asset file server, one per JVM, kept up for the rest of the run; each call points the
 * setting (pictro.files.url) back at it, since other tests point it at servers of their own.
 */
internal fun assetFiles() {
    val url = System.getProperties().getOrPut("pictro.files.server") {
        FileServerStandIn(0, File("src/main/assets")).also { it.start() }.url()
    }
    System.setProperty("pictro.files.url", url as String)
}

/**
 * A dab of the finger at the centre of [view]: a touch down and up, as a finger taps (a drag would
 * also pan a photo); a disabled view takes it without a click.
 */
internal fun dab(view: View) {
    val t = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, it, view.width / 2f, view.height / 2f, 0))
    }
}

/** A [width] x [height] PNG in one [colour], named [name], in the app's cache. */
internal fun solidPng(name: String, width: Int, height: Int, colour: Int): File =
    File(RuntimeEnvironment.getApplication().cacheDir, name).also { file ->
        file.outputStream().use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

/**
 * Lays [list] out on a phone-sized strip and taps its item at [position] once it is there. The item
 * must have come out of an earlier round's layout: its data binding binds it (click listener
 * included) on the next frame, which the looper runs between rounds.
 */
internal fun tapItem(list: RecyclerView, position: Int) {
    val shown = {
        val found = list.findViewHolderForAdapterPosition(position) != null
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 300)
        found
    }
    assertTrue("item $position on screen", runLooperUntil(10_000, Duration.ofMillis(50), shown))
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/**
 * The editor as the gallery opens it on the session's photo, then a tap on its feature list's
 * [action] item; returns the editor's nav host.
 */
internal fun openFromFeatureList(action: String): NavHostFragment {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(app, EditorActivity::class.java).putExtra("destination", null as String?).putExtra("refresh", false)
    val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
    runLooperUntil(300) { false }
    val host = activity.supportFragmentManager.findFragmentById(R.id.navEditorNavigation) as NavHostFragment
    pickFromFeatureList(host, action)
    return host
}

/** A tap on the [action] item of the feature list of the editor that [host] shows. */
internal fun pickFromFeatureList(host: NavHostFragment, action: String) {
    val list = (host.childFragmentManager.primaryNavigationFragment as EditorFragment).binding!!.featureList
    runLooperUntil(5000) { (list.adapter?.itemCount ?: 0) > 0 } // the editor lists its features once they are loaded
    val index = (list.adapter as ListAdapter<*, *>).currentList
        .indexOfFirst { ((it as FeatureItem).effectElement as EffectElementItem).actionData == action }
    list.scrollToPosition(index)
    runLooperUntil(3000) { list.findViewHolderForAdapterPosition(index) != null }
    list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
}
