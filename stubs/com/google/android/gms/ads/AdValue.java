// Stand-in for the Google Mobile Ads SDK (not served here): never fills.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Never created here: no ad is ever shown, so nothing is paid. */
public final class AdValue {
    private final String currencyCode;
    private final long valueMicros;

    private AdValue(String currencyCode, long valueMicros) {
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    @NonNull
    public String getCurrencyCode() { return currencyCode; }

    public long getValueMicros() { return valueMicros; }
}
