package app.support

import android.content.Context
import androidx.annotation.RawRes

/** Reads a raw resource (a GLSL source, say) as UTF-8 text. */
fun Context.readRawResourceText(@RawRes resId: Int): String =
    resources.openRawResource(resId).bufferedReader().use { it.readText() }

/** Same as [readRawResourceText]. */
fun Context.readRawResource(@RawRes resId: Int): String = readRawResourceText(resId)
