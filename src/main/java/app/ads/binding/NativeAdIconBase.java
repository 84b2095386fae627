/*
 * Abstract native-ad binding base keeping the NativeAdView as a final field and the current ad as
 * a plain public field, with no setter. Subclasses store the ad and flag rebinds themselves.
 */
package app.ads.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

  public abstract class NativeAdIconBase extends ViewDataBinding {

  @NonNull
  public final NativeAdView adView;
  public NativeAd nativeAd;

  /**
   * Takes (root, ad view, component) and forwards them in ViewDataBinding's order with zero
   * observable fields.
   */
  public NativeAdIconBase(
      View root,
      NativeAdView nativeAdView,
      Object component) {
    super(component, root, 0);
    adView = nativeAdView;
  }
}
