// Stand-in for the Google Mobile Ads SDK (not served here): never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {}

    public static void initialize(@NonNull Context context) {}

    public static void initialize(@NonNull Context context,
            @NonNull OnInitializationCompleteListener listener) {
        // Reports an empty status on the main thread; the real SDK reports each adapter's start-up
        // status.
        InitializationStatus empty = new InitializationStatus() {};
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(empty));
    }

    public static void setAppMuted(boolean muted) {}
}
