package com.velvenia.pictroEdit

import android.os.Looper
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
