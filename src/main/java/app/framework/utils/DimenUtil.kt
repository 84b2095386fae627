/*
 * Android convenience extensions: opening the store listing, links and a feedback email, with a
 * toast when no app handles them, plus short toasts, dp-to-pixel conversion, reading a content
 * URI's display name, navigation calls that print and swallow common navigation exceptions, and
 * Bundle-to-map conversion. Each function stands alone.
 */
package app.framework.utils

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.util.TypedValue
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

fun Context.openMarketListing() {
    // The market scheme with this app's package name targets its own store page.
    val uri = Uri.parse("market://details?id=" + packageName)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        showToast("Couldn't launch the market")
    }
}

fun Fragment.showFragmentToast(message: String) {
    val context = requireContext()
    context.showToast(message)
}

fun Context.showToast(message: String) {
    // The toast is built on the application context, not the calling context.
    Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
}

/**
 * Uses the system display metrics, not the context's; at density 2.0, 16 dp gives 32 px.
 */
fun Number.convertDpToPx(): Float {
    return (
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                this.toFloat(),
                Resources.getSystem().displayMetrics
            )
            )
}

/**
 * Returns null when the query yields no cursor, no rows or no DISPLAY_NAME column; otherwise it
 * reads DISPLAY_NAME from the first row.
 */
@SuppressLint("Range")
fun queryDisplayName(resolver: ContentResolver, uri: Uri): String? {
    // use closes the cursor even when the block returns early.
    resolver.query(uri, null, null, null, null)?.use { metaCursor ->
        return metaCursor.run {
            val columnIndex = getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // The column is checked before moving, so a missing column or an empty result both
            // give null.
            if (columnIndex < 0 || !moveToFirst()) return null
            getString(columnIndex) // String filename
        }
    }
    return null
}

fun openLink(context: Context, link: String) {
    try {
        val uri = Uri.parse(link)
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: Exception) {
        context.showToast("Failed to find suitable application for opening link")
    }
}

fun sendFeedbackEmail(context: Context, link: String) {
    try {
        // SENDTO with a bare mailto URI limits the chooser to email apps; the link argument is
        // passed as the single recipient address.
        val email = Intent(Intent.ACTION_SENDTO)
        email.setData(Uri.parse("mailto:"))
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf(link))
        email.putExtra(Intent.EXTRA_SUBJECT, "PhotoShot feedback")
        context.startActivity(email)
    } catch (e: Exception) {
        context.showToast("Failed to find suitable application for opening link")
    }
}

/**
 * Navigation failures of these three kinds are only printed; the caller gets no signal that
 * navigation did not happen.
 */
fun Fragment.navigateFragment(directions: NavDirections) {
    try {
        findNavController().navigate(directions)
    } catch (e: java.lang.IllegalStateException) {
        e.printStackTrace()
    } catch (e: java.lang.IllegalArgumentException) {
        e.printStackTrace()
    } catch (e: java.util.ConcurrentModificationException) {
        e.printStackTrace()
    }
}

fun NavController.navigateController(directions: NavDirections) {
    try {
        navigate(directions)
    } catch (e: java.lang.IllegalStateException) {
        e.printStackTrace()
    } catch (e: java.lang.IllegalArgumentException) {
        e.printStackTrace()
    } catch (e: java.util.ConcurrentModificationException) {
        e.printStackTrace()
    }
}

fun Fragment.popBackStack() {
    try {
        // The isAdded check skips the lookup for a fragment that is not attached.
        if (this.isAdded) findNavController().popBackStack()
    } catch (e: java.lang.IllegalStateException) {
        e.printStackTrace()
    } catch (e: java.lang.IllegalArgumentException) {
        e.printStackTrace()
    }
}

fun Bundle.bundleToMap(): HashMap<String, Any>? {
    val map = HashMap<String, Any>()
    for (key in this.keySet()) {
        try {
            val value = this.get(key)
            // Null values are left out of the map.
            if (value != null) map[key] = value
        } catch (e: Exception) {
            Log.d("convertToHashMap", "convertToHashMap:..... ${e.message} ")
            // A single failing key discards the whole map and returns null, never a partial
            // result.
            return null
        }
    }
    return map
}
