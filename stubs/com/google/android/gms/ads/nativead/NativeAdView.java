// Stand-in for the Google Mobile Ads SDK (not served here): never fills.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A plain container: it keeps the asset views it is given and shows only its children. */
public final class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView;
    private View callToActionView;

    public NativeAdView(@NonNull Context context) { super(context); }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) { super(context, attrs); }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    public MediaView getMediaView() { return mediaView; }

    public void setMediaView(@Nullable MediaView view) { mediaView = view; }

    @Nullable
    public View getHeadlineView() { return headlineView; }

    public void setHeadlineView(@Nullable View view) { headlineView = view; }

    @Nullable
    public View getCallToActionView() { return callToActionView; }

    public void setCallToActionView(@Nullable View view) { callToActionView = view; }

    public void setNativeAd(@NonNull NativeAd nativeAd) {}
}
