// Stand-in for the Google Mobile Ads SDK (not served here): never fills.
package com.google.android.gms.ads.initialization;

/** Always empty here: there are no adapters to report on. */
public interface InitializationStatus {}
