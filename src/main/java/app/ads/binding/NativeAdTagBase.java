/*
 * Abstract native-ad binding base with the NativeAdView as a final field and the current ad as a
 * public field with no setter. Subclasses must store the ad and request rebinds themselves.
 */
package app.ads.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

  public abstract class NativeAdTagBase extends ViewDataBinding {

  @NonNull
  public final NativeAdView adView;
  public NativeAd nativeAd;

  /**
   * Passes component and view to ViewDataBinding with zero observable fields and keeps the ad
   * view.
   */
  public NativeAdTagBase(Object component,
      View view,
      NativeAdView adView) {
    super(component, view, 0);
    this.adView = adView;
  }
}
