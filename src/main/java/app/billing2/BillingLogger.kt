package app.billing2

import android.content.Context
import app.config.RemoteConfigManager
import com.google.android.gms.internal.measurement.zzo
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzfb
import com.google.android.gms.internal.play_billing.zzff
import com.google.android.gms.internal.play_billing.zzfm
import com.google.android.gms.internal.play_billing.zzfv
import com.google.android.gms.measurement.internal.zzfp
import json.model.ModuleBinding
import logging.EventSink
import storage.prefs.UserPreferences

/**
 * Which constructor was used decides which methods work, because each method casts the untyped
 * fields to the types it needs and a mismatch throws ClassCastException.
 */
class BillingLogger : zzo {
    val logger: Any
    val source: Any

    constructor(context: Context, moduleBinding: ModuleBinding) {
        this.source = context
        this.logger = moduleBinding
    }

    constructor(remoteConfig: RemoteConfigManager, preferences: UserPreferences) {
        this.source = remoteConfig
        this.logger = preferences
    }

    constructor(measurementStore: zzfp, name: String) {
        this.logger = measurementStore
        this.source = name
    }

    constructor(context: Context, config: zzfm) {
        this.logger = EventSink(context)
        this.source = config
    }

    fun logBillingEvent(billingEvent: zzfb) {
        try {
            val builder = zzfv.m()
            // For instances built without a zzfm, this cast throws and the catch below drops the
            // event.
            val config = source as zzfm?
            if (config != null) {
                builder.d()
                zzfv.p(builder.c as zzfv, config)
            }
            builder.d()
            zzfv.q(builder.c as zzfv, billingEvent)
            (this.logger as EventSink).a(builder.b() as zzfv)
        } catch (e: Throwable) {
            // Every failure is swallowed and only logged, so billing code calling this never fails
            // because of logging.
            zzb.e("BillingLogger", "Unable to log.")
        }
    }


    fun logBillingResult(billingResult: zzff) {
        try {
            val builder = zzfv.m()
            val config = source as zzfm?
            if (config != null) {
                builder.d()
                zzfv.p(builder.c as zzfv, config)
            }
            builder.d()
            zzfv.l(builder.c as zzfv, billingResult)
            (this.logger as EventSink).a(builder.b() as zzfv)
        } catch (e: Throwable) {
            zzb.e("BillingLogger", "Unable to log.")
        }
    }

    override fun zza(key: String?): String? {
        // Works only for the (zzfp, String) constructor, and the cast failure is not caught here.
        // A missing bundle, an absent key or a key mapped to null all return null.
        var bundle: Map<String, String?>? = (this.logger as zzfp).f[source as String]
        if (bundle == null || !bundle.containsKey(key)) {
            return null
        }
        return bundle[key]
    }
}
