package app.gl2

import android.app.Activity
import android.app.ApplicationExitInfo
import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import android.util.Log
import com.applovin.impl.ic_2
import com.applovin.impl.mediation.g_2
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.controllers.c_2
import com.inmobi.media.s0_2
import indexing.ViewIndexer
import java.util.Timer
import java.util.TimerTask
import logging.Logs
import player.PlaybackFailure
import player.PlayerInternal
import player.QueuedMessage
import safety.CrashGuard

/** Runs one of several unrelated tasks, chosen by [taskType], on the two values it was given. */
class TaskRunner(val runnable: Any?, val taskType: Int, val arg: Any?) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val curveFilter = runnable as CurveFilter
                // A null or recycled bitmap skips the upload and leaves curveTexture2 unchanged.
                val bmp = arg as Bitmap?
                if (bmp != null && !bmp.isRecycled) {
                    // Unit 4 stays active after this task, and the curve texture is bound on that
                    // unit.
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE4)

                    val texture = curveFilter.curveTexture2
                    val textureId = IntArray(1)
                    // A value of -1 means no texture exists yet. Any other id is reused, and
                    // texSubImage2D writes into its existing storage, so later bitmaps must fit
                    // the size of the first upload.
                    if (texture == -1) {
                        // First upload: create the texture and set its parameters.
                        GLES20.glGenTextures(1, textureId, 0)
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId[0])
                        GLES20.glTexParameterf(
                            GLES20.GL_TEXTURE_2D,
                            GLES20.GL_TEXTURE_MAG_FILTER,
                            GLES20.GL_LINEAR.toFloat()
                        )
                        GLES20.glTexParameterf(
                            GLES20.GL_TEXTURE_2D,
                            GLES20.GL_TEXTURE_MIN_FILTER,
                            GLES20.GL_LINEAR.toFloat()
                        )
                        GLES20.glTexParameterf(
                            GLES20.GL_TEXTURE_2D,
                            GLES20.GL_TEXTURE_WRAP_S,
                            GLES20.GL_CLAMP_TO_EDGE.toFloat()
                        )
                        GLES20.glTexParameterf(
                            GLES20.GL_TEXTURE_2D,
                            GLES20.GL_TEXTURE_WRAP_T,
                            GLES20.GL_CLAMP_TO_EDGE.toFloat()
                        )
                        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bmp, 0)
                    } else {
                        // Existing texture: replace its contents.
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
                        GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bmp)
                        // Keeps the reused id so the same handle is written back below.
                        textureId[0] = texture
                    }
                    curveFilter.curveTexture2 = textureId[0]
                    curveFilter.ownsCurveTexture2 = false
                }
            }
            1 -> ic_2.B(runnable as AppLovinBidTokenCollectionListener?, arg as String?)

            2 -> g_2.o(runnable as g_2?, arg as Activity?)
            3 -> {
                val tf = runnable as ViewIndexer
                val task = arg as TimerTask
                // Does nothing once CrashGuard has marked ViewIndexer as crashing.
                if (!CrashGuard.isObjectCrashing(ViewIndexer::class.java)) {
                    try {
                        try {
                            // Cancels any earlier timer first, so one indexer drives at most one
                            // timer.
                            tf.indexingTimer?.cancel()
                            tf.lastIndexedState = null
                            val timer = Timer()
                            // Runs the task immediately and then every 1000 ms. A TimerTask that
                            // was already scheduled throws IllegalStateException here, which is
                            // only logged.
                            timer.scheduleAtFixedRate(task, 0L, 1000L)
                            tf.indexingTimer = timer
                        } catch (e: Exception) {
                            Log.e(ViewIndexer.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ViewIndexer::class.java, e)
                    }
                }
            }

            4 -> {
                runnable as PlayerInternal
                val message = arg as QueuedMessage
                try {
                    // Taking and releasing the message's monitor makes writes made under that lock
                    // visible on this thread before delivery.
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // The message counts as processed even when the handler throws.
                        message.markAsProcessed(true)
                    }
                } catch (e: PlaybackFailure) {
                    Logs.error(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    // The failure is rethrown unchecked, so it escapes run() after logging.
                    throw RuntimeException(e)
                }
            }
            5 -> c_2.z(runnable as c_2?, arg as AdMetaInfo?)
            else -> s0_2.a(runnable as s0_2?, arg as ApplicationExitInfo?)
        }
    }
}
