package app.editor.tools

import android.content.Context
import app.setup.AssetPackLoader
import com.google.android.gms.internal.ads.zzcuf
import com.google.android.gms.internal.ads.zzdbv
import com.google.android.gms.internal.ads.zzepk
import com.google.android.gms.internal.ads.zzeqt
import com.velvenia.pictroEdit.R
import injection.ContextService
import injection.ModuleProvider
import provider.ComponentProvider

/**
 * Shared holder whose [target] is a [Context], a [zzepk] or an [AssetPackLoader],
 * depending on the constructor used.
 */
class ToolResourceProvider(
    private val target: Any
) : zzeqt, ComponentProvider {

    constructor(context: Context) : this(context as Any)

    constructor(loader: AssetPackLoader) : this(loader as Any)

    /**
     * Casts on every read, so this throws ClassCastException unless the holder was built from a
     * Context.
     */
    private val context: Context
        get() = target as Context

    /**
     * Unknown keys yield an empty label rather than an error.
     */
    fun getLabel(labelKey: String): String = when (labelKey) {
        "opacity" -> context.getString(R.string.opacity)
        "fix" -> context.getString(R.string.fix)
        "sky" -> context.getString(R.string.sky)
        "tone" -> context.getString(R.string.tone)
        "shift" -> context.getString(R.string.shift)
        "horizon" -> context.getString(R.string.horizon)
        "details" -> context.getString(R.string.details)
        else -> ""
    }

    /**
     * Unknown keys return 0, which is never a valid resource id.
     */
    fun getIconRes(iconKey: String): Int = when (iconKey) {
        "ic_opacity" -> R.drawable.ic_sky_opacity_selector
        "ic_adjustments" -> R.drawable.ic_paint_selector
        "ic_sky" -> R.drawable.ic_sky_selector
        "ic_tone" -> R.drawable.ic_tone_selector
        "ic_shift" -> R.drawable.ic_shift_selector
        "ic_horizon" -> R.drawable.ic_horizon_selector
        "ic_details" -> R.drawable.ic_details_selector
        else -> 0
    }

    override fun get(): Any {
        // Requires target to be a ModuleProvider; a null instance throws instead of producing a
        // ContextService.
        val appContext = (target as ModuleProvider).module.instance as Context?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return ContextService(appContext)
    }

    override fun zza() {
        // Locks the same object as zzb, so clearing k cannot interleave with a swap.
        synchronized(target as zzepk) {
            (target as zzepk).k = null
        }
    }

    override fun zzb(result: Any?) {
        val owner = target as zzepk
        val adapter = result as zzcuf
        synchronized(owner) {
            val previous = owner.k
            // The outgoing k gets zzdbv(null) through its c before it is replaced, all under the
            // owner's lock.
            if (previous != null) {
                previous.c.t0(zzdbv(null))
            }
            owner.k = adapter
            // a() runs only once k already holds the new adapter.
            owner.k.a()
        }
    }
}
