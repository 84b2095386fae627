package app.framework.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import app.network.NetworkUtils
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Helpers the adjust, filter and overlay screens call under these names.

/** Saving a bitmap to a file, as the effect screens keep their untouched copy. */
object BitmapScaler {
    fun saveToFile(bitmap: Bitmap, path: String) = saveJpeg(bitmap, path)
}

/** The bitmap stored at [path], or null when it cannot be decoded. */
fun BitmapLoader.load(path: String): Bitmap? = BitmapFactory.decodeFile(path)

fun BitmapLoader.loadBitmap(path: String): Bitmap? = load(path)

fun BitmapLoader.save(bitmap: Bitmap, path: String) = saveJpeg(bitmap, path)

// The runners take the suspend block as the Function1 it compiles to.
@Suppress("UNCHECKED_CAST")
private fun (suspend () -> Unit).asFunction() = this as Function1<Any?, Any?>

/** Runs [block] after the runner's delay, dropping a still pending earlier one. */
fun LatestJobRunner.submit(block: suspend () -> Unit, scope: CoroutineScope) =
    launchLatest(block.asFunction(), scope)

/** Runs [block] unless a block of this runner ran within its delay. */
fun DebouncedRunner.launchDebounced(block: suspend () -> Unit, scope: CoroutineScope) =
    launchDebounced(block.asFunction(), scope)

fun DebouncedRunner.launchDebounced(scope: CoroutineScope, action: suspend () -> Unit) =
    launchDebounced(action.asFunction(), scope)

/** [launchDebounced] on the main thread. */
fun DebouncedRunner.debounce(block: suspend () -> Unit) =
    launchDebounced(block.asFunction(), CoroutineScope(Dispatchers.Main))

/** Leaves the screen: pops it off the navigation back stack. */
fun Fragment.navigateBack() = popBackStack()

/** Whether the device has a network connection. */
val Context.isOnline: Boolean get() = NetworkUtils.isOnline(this)

/** [launchDebounced] in [scope]. */
fun DebouncedRunner.debounce(block: suspend () -> Unit, scope: CoroutineScope) =
    launchDebounced(block.asFunction(), scope)
