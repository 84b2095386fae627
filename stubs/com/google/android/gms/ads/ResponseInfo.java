// Stand-in for the Google Mobile Ads SDK (not served here): never fills.
package com.google.android.gms.ads;

/** Never created here: loads never fill, so errors carry no response info. */
public final class ResponseInfo {
    private ResponseInfo() {}
}
