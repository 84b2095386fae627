package app.consent

import android.util.Log
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.wl_2
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import mm.r_2
import uk.i1_2

/**
 * Shared callback holding one captured value; [kind] selects which function [apply] runs.
 */
class ConsentCallbackAdapter(
    private val target: Any,
    private val kind: Int,
) : ConsentInformation.OnConsentInfoUpdateFailureListener,
    fd.a_2<wl_2, Any?>,
    r_2.a_2<i1_2.c_2>,
    oq.a_2.a_3<sp.a_2> {

    /**
     * Kind 1 treats target as b_2. Every other kind forwards to AppLovinNativeAdImpl.z with target
     * as the function.
     */
    override fun apply(value: wl_2): Any? =
        when (kind) {
            1 -> com.applovin.impl.sdk.ad.b_2.D(target as com.applovin.impl.sdk.ad.b_2, value)
            else -> AppLovinNativeAdImpl.z(target as fd.a_2<wl_2, Any?>, value)
        }

    override fun b(provider: oq.b_2<sp.a_2>) {
        val proxy = target as sp.c_2
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        val component = provider.get()
        proxy.b.set(component)
    }

    override fun invoke(listener: i1_2.c_2) {
        val metadata = target as Metadata
        listener.f(metadata)
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        // Target must be a (FormError) -> Unit here, and the error is passed on unchanged.
        val onError = target as (FormError) -> Unit
        onError.invoke(formError)
    }
}
