// Stand-in for the Google Mobile Ads SDK (not served here): never fills.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A plain empty view: there is never media to show. */
public class MediaView extends FrameLayout {
    public MediaView(@NonNull Context context) { super(context); }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs) { super(context, attrs); }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageScaleType(@NonNull ImageView.ScaleType scaleType) {}
}
