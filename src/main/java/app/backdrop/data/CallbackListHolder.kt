package app.backdrop.data

import android.os.RemoteException
import app.preferences.PurchasePreferences
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.internal.ads.zzbgc
import com.google.android.gms.internal.ads.zzbph
import com.google.android.gms.internal.ads.zzcec
import com.google.android.gms.internal.ads.zzdso
import com.google.android.gms.internal.ads.zzeqt
import com.google.android.gms.internal.ads.zzfgj
import java.util.Collections

/**
 * Holds either a list being built by spreading, an ad initialization listener,
 * an ad loader or purchase preferences, depending on the constructor used.
 */
class CallbackListHolder : InitializationCompleteCallback, zzeqt {

    /**
     * The constructor alone decides what value holds. Each method casts it, so a method meant for
     * another constructor throws ClassCastException.
     */
    @JvmField
    var value: Any

    /**
     * Capacity is only initial, and the list grows past it.
     */
    constructor(capacity: Int) {
        value = ArrayList<Any?>(capacity)
    }

    constructor(listener: zzbph) {
        value = listener
    }

    constructor(adLoader: zzfgj) {
        value = adLoader
    }

    constructor(purchasePreferences: PurchasePreferences) {
        value = purchasePreferences
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun add(element: Any?) {
        (value as ArrayList<Any?>).add(element)
    }

    /** Spread operation adds elements of the argument to collection. */
    @Suppress("ComplexMethod", "ThrowsCount")
    fun addAll(spread: Any?) {
        // A null spread adds nothing, not a null element.
        if (spread === null) {
            return
        }
        // Collection is tested before Iterable so collections take the bulk addAll path. Any other
        // type throws.
        when (spread) {
            is Array<*> -> if (spread.isNotEmpty()) {
                val list = value as ArrayList<Any?>
                // Space is reserved once, e.g. size 3 plus a 4-element array reserves 7. Empty
                // arrays are skipped.
                list.ensureCapacity(list.size + spread.size)
                Collections.addAll(list, *spread)
            }
            is Collection<*> -> (value as ArrayList<Any?>).addAll(spread)
            is Iterable<*> -> spread.iterator().forEachRemaining {
                (value as ArrayList<Any?>).add(it)
            }
            is Iterator<*> -> spread.forEachRemaining {
                (value as ArrayList<Any?>).add(it)
            }
            else -> throw UnsupportedOperationException(
                "Don't know how to spread ${spread::class.java}"
            )
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun size(): Int = (value as ArrayList<*>).size

    @Suppress("NOTHING_TO_INLINE")
    inline fun toArray(array: Array<Any?>): Array<Any?> = (value as ArrayList<Any?>).toArray(array)

    override fun onInitializationFailed(input: String?) {
        try {
            (value as zzbph).a(input)
        } catch (e: RemoteException) {
            // A RemoteException is logged and swallowed, so it never reaches the caller.
            zzcec.zzh("", e)
        }
    }

    override fun onInitializationSucceeded() {
        try {
            (value as zzbph).zzf()
        } catch (e: RemoteException) {
            zzcec.zzh("", e)
        }
    }

    override fun zza() {
        // Clearing f under the loader's lock keeps it from interleaving with zzb.
        return synchronized(value as zzfgj) { (value as zzfgj).f = null }
    }

    override fun zzb(dso: Any?) {
        synchronized(value as zzfgj) {
            (value as zzfgj).f = dso as zzdso
            // d is copied into the new value only while this flag is true, checked on every call.
            if (zzba.zzc().a(zzbgc.Y2) as Boolean) {
                (dso as zzdso).s.a = (value as zzfgj).d
            }
            (value as zzfgj).f.a()
        }
    }
}
