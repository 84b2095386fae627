/*
 * Routes callbacks from several unrelated interfaces to one object by casting target to the type
 * each callback needs. The callbacks cover cleaning a record store, running SQL, passing IME
 * content to a view, reporting download progress, reading a messaging RPC reply, fitting a crop
 * panel to insets, and sending listener events. Every method except invoke casts target without
 * checking, so a target of the wrong type throws ClassCastException. Only invoke reads selector;
 * for selectors other than 5 it ignores target.
 */
package app.text.ui

import ai.prinolix.photoeditor.ucrop.UCropFragment
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputContentInfo
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cache.CacheLoader
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.GmsRpc
import database.DatabaseRunner
import inputmethod.InputContentInfoCompat
import inputmethod.OnCommitContentListener
import listeners.ListenerSet
import offline.DownloadManager
import offline.ProgressiveDownloader
import playback.PlaybackEventListener
import player.PlayerCallbacks
import player.PlayerState
import sqlite.Database
import store.RecordStore
import synchronization.CriticalSection
import viewcompat.ContentInfoCompat
import viewcompat.OnApplyWindowInsetsListener

/**
 * One callback object for several listener interfaces; [selector] tells apart
 * the callers that share [invoke].
 */
class CallbackAdapter(val target: Any, val selector: Int) : OnApplyWindowInsetsListener, OnCommitContentListener, CriticalSection, DatabaseRunner.Operation, ListenerSet.ListenerAction, CacheLoader.ProgressListener, Continuation<Any?, Any?> {

	override fun execute(): Any? {
		// Runs as a critical-section body and returns whatever cleanUp returns.
		return (target as RecordStore).cleanUp()
	}

	override fun apply(o: Any?): Any? {
		// Here target holds the SQL text and the argument is the Database; the method always
		// returns null.
		val sql = target as String
		val database = o as Database
		database.execSql(sql)
		return null
	}

	override fun commitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
		val view = target as View
		val sdk = Build.VERSION.SDK_INT
		var bundle = opts
		// On API 25 and up with flag bit 0 set, the IME's read permission is requested first; if
		// that throws, the content is refused by returning false.
		if ((sdk >= 25) && ((flags and 1) != 0)) {
			try {
				inputContentInfo.impl.requestPermission()
			} catch (exception: Exception) {
				Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception)
				return false
			}
			val info = inputContentInfo.impl.getInputContentInfo() as InputContentInfo
			// The platform InputContentInfo goes into a copy of opts, or a new Bundle, so the
			// caller's bundle is left unchanged.
			if (bundle == (null)) {
				bundle = Bundle()
			} else {
				bundle = Bundle(bundle)
			}
			bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
		}
		var builder: ContentInfoCompat.BuilderCompat
		val impl = inputContentInfo.impl
		val clip = ClipData(inputContentInfo.impl.getDescription(), ClipData.Item(impl.getContentUri()))
		if (sdk >= 31) {
			builder = ContentInfoCompat.BuilderCompat31Impl(clip, 2)
		} else {
			builder = ContentInfoCompat.BuilderCompatImpl(clip, 2)
		}
		builder.setLinkUri(impl.getLinkUri())
		builder.setExtras(bundle)
		// performReceiveContent returns the part the view did not take; null means all content was
		// taken, so the commit reports true.
		if (ViewCompat.performReceiveContent(view, builder.build()) == (null)) {
			return true
		} else {
			return false
		}
	}

	override fun updateProgress(contentLength: Long, bytesCached: Long) {
		val downloader = target as ProgressiveDownloader
		val listener = downloader.progressListener
		if (listener == null) {
			return
		}
		// Percent stays -1 when the length is unknown (-1) or 0, which also avoids dividing by
		// zero; e.g. 50 of 200 bytes gives 25.0.
		var percent = -1.0f
		if ((contentLength != -1L) && (contentLength != 0L)) {
			percent = (bytesCached * 100.0f / contentLength)
		}
		val task = listener as DownloadManager.Task
		val progress = task.downloadProgress
		progress.bytesDownloaded = bytesCached
		progress.percentDownloaded = percent
		// A message goes out only when the length changes, not on every progress update.
		if (contentLength != task.contentLength) {
			task.contentLength = contentLength
			val handler = task.internalHandler
			if (handler != (null)) {
				// The 64-bit length is split into two Int args; e.g. 2^32 + 5 sends high 1 and low
				// 5.
				handler.obtainMessage(10, (contentLength shr 32).toInt(), contentLength.toInt(), task).sendToTarget()
			}
		}
	}

	/**
	 * Returns the registration token, or the "unregistered" value when there is none. Otherwise an
	 * "RST" error becomes INSTANCE_ID_RESET, any other error text is thrown as is, and a reply
	 * with no error is logged and becomes SERVICE_NOT_AVAILABLE.
	 */
	override fun then(task: Task<Any?>): Any? {
		val rpc = target as GmsRpc
		val packed = task.getResult(java.io.IOException::class.java) as Bundle?
		if (packed != null) {
			val result = packed
			var token = result.getString("registration_id")
			if (token == (null)) {
				token = result.getString("unregistered")
				if (token == (null)) {
					val error = result.getString("error")
					if ("RST" == (error)) {
						throw java.io.IOException("INSTANCE_ID_RESET")
					} else {
						if (error != (null)) {
							throw java.io.IOException(error)
						}
					}
					android.util.Log.w("FirebaseMessaging", "Unexpected response: " + packed, Throwable())
					throw java.io.IOException("SERVICE_NOT_AVAILABLE")
				}
			}
			return token
		} else {
			throw java.io.IOException("SERVICE_NOT_AVAILABLE")
		}
	}

	override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
		val fragment = target as UCropFragment
		val navigationInsets = insets.getInsetsIgnoringVisibility(2)
		// The bottom panel's bottom margin is set to the inset's bottom. Other layout param types
		// are left alone, and the insets are returned unconsumed.
		fragment.binding?.bottomPanel?.layoutParams?.let { (it as? ViewGroup.MarginLayoutParams)?.let { it.bottomMargin = navigationInsets.bottom } }
		return insets
	}

	override fun invoke(o: Any?) {
		// Selector 5 passes the player's parameters to the listener; any other selector only
		// reports a processed seek.
		when (selector) {
			5 -> {
				val state = target as PlayerState
				val listener = o as PlayerCallbacks.Listener
				listener.onParametersChanged(state.parameters)
			}
			else -> {
				val listener = o as PlaybackEventListener
				listener.onSeekProcessed()
			}
		}
	}

}
