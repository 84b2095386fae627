/*
 * Small helpers: remainingLength returns text.length minus seed, so "abcde" with seed 2 gives 3;
 * requireNull throws ClassCastException for any non-null argument; logMessage logs text followed
 * by length.
 */
package app.crop

import android.net.Uri
import android.util.Log
import org.json.JSONObject

fun remainingLength(text: String, another: String, seed: Int): Int = text.length - seed

fun appendUri(text: String, uri: Uri): String = "$text$uri"

fun createJsonObject(text: String, seed: Int): JSONObject = JSONObject().apply {
    put(text, seed)
}

inline fun requireNull(any: Any?) {
    if(any!=null)throw ClassCastException()
}

inline fun logMessage(text: String, length: Int, tag: String){
    Log.d(tag, "$text$length")
}
