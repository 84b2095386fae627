/*
 * Exposes a NativeAdView and holds the NativeAd that NativeAdBindingImpl passes to it on each
 * rebind.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * Null until setNativeAd runs. executeBindings passes the value on even when it is null.
   */
  public NativeAd mNativeAd;

  public NativeAdBinding(Object _bindingComponent, View _root,
      NativeAdView nativeAdView) {
    // Zero observed fields, so a new ad arrives only through setNativeAd.
    super(_bindingComponent, _root, 0);
    this.nativeAdView = nativeAdView;
  }

  public abstract void setNativeAd(@Nullable NativeAd nativeAd);

  @Nullable
  public NativeAd getNativeAd() {
    return mNativeAd;
  }
}
