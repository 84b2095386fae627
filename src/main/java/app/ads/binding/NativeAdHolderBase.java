/*
 * Abstract native-ad binding base holding the NativeAdView as a final field and the current ad as
 * a plain public field, with no setter. Subclasses must store the ad and schedule rebinds
 * themselves.
 */
package app.ads.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

  public abstract class NativeAdHolderBase extends ViewDataBinding {

  @NonNull
  public final NativeAdView adView;
  public NativeAd nativeAd;

  /**
   * Arguments come as (root, ad view, component) and are reordered for ViewDataBinding with zero
   * observable fields.
   */
  public NativeAdHolderBase(
      View root,
      NativeAdView nativeAdView,
      Object component) {
    super(component, root, 0);
    adView = nativeAdView;
  }
}
