package app.settings

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.internal.ads.tn_2
import com.google.android.gms.internal.ads.wn_2
import com.google.android.gms.internal.ads.zzbgc
import com.google.android.gms.internal.ads.zzdso
import com.google.android.gms.internal.ads.zzeqt
import com.google.android.gms.internal.ads.zzfgd
import com.google.android.gms.internal.ads.zzfxr
import com.velvenia.pictroEdit.R
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import process.ProcessRunnable
import utils.StreamUtils

// Wraps a single object whose type depends on the constructor used:
// a Context for icon and title lookups, a settings cache file, or an ads holder.
class SettingsCacheAdapter : zzeqt, wn_2 {
    var any: Any? = null

    constructor()

    constructor(context: Context) {
        this.any = context
    }

    fun iconForKey(key: String?): Int {
        // Unknown keys, including null, give 0 instead of a drawable id.
        return when (key) {
            "ic_prints" -> R.drawable.ic_clothes_prints_selector
            "ic_custom" -> R.drawable.ic_custom_selector
            "ic_adjustments" -> R.drawable.ic_paint_selector
            "ic_details" -> R.drawable.ic_clothes_details_selector
            "ic_opacity" -> R.drawable.ic_opacity_selector
            "ic_saturation" -> R.drawable.ic_clothes_saturation_selector
            "ic_highlights" -> R.drawable.ic_clothes_highlights_selector
            "ic_whites" -> R.drawable.ic_whites_selector
            else -> 0
        }
    }

    fun titleForKey(key: String): String {
        // Needs the Context constructor; unknown keys give an empty string.
        when (key) {
            "fix" -> return (any as Context).getString(R.string.fix)
            "texture" -> return (any as Context).getString(R.string.texture)
            "custom" -> return (any as Context).getString(R.string.custom)
            "details" -> return (any as Context).getString(R.string.details)
            "saturation" -> return (any as Context).getString(R.string.saturation)
            "opacity" -> return (any as Context).getString(R.string.opacity)
            "whites" -> return (any as Context).getString(R.string.whites)
            else -> return ""
        }
    }

    constructor(processRunnable: ProcessRunnable) {
        // The cache file always sits directly inside the runnable's directory under a fixed name.
        any = File(processRunnable.directory, "com.crashlytics.settings.json")
    }

    constructor(obj: Any) {
        any = obj
    }

    // Returns the cached settings, or null when the file is missing or cannot be parsed.
    fun readCachedSettings(): JSONObject? {
        var fileInputStream: FileInputStream? = null
        // Level 3 is Log.DEBUG and level 2 below is Log.VERBOSE, so each message is built only
        // when that tag level is enabled.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        try {
            // Only the ProcessRunnable constructor stores a File, so other constructors hit a
            // ClassCastException here, which is caught below and returns null.
            val file: File = any as File
            if (file.exists()) {
                fileInputStream = FileInputStream(file)
                return JSONObject(StreamUtils.readStream(fileInputStream))
            }
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
            }
            return null
        } catch (exception: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", exception)
            return null
        } finally {
            // Runs on every exit, including both early returns and any parse failure;
            // fileInputStream is still null when the file did not exist.
            StreamUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.")
        }
    }

    override fun i(splitter: zzfxr, charSequence: CharSequence): Iterator<*> {
        return tn_2(this, splitter, charSequence)
    }

    override fun zza() {
        val target = any as zzfgd
        synchronized(target) {
            target.k = null
        }
    }

    override fun zzb(v: Any?) {
        val target = any as zzfgd
        // Holds the target's monitor so k is replaced and used as one step.
        synchronized(target) {
            val value = v as zzdso?
            target.k = value
            if (zzba.zzc().a(zzbgc.Y2) as Boolean) {
                // This path needs v to be non-null when the flag is on.
                value!!.s.a = target.f
            }
            // v must be a non-null zzdso, since k is dereferenced regardless of the flag.
            target.k.a()
        }
    }
}
