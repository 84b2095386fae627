/*
 * Abstract native-ad binding base that keeps the call-to-action button and the NativeAdView as
 * final fields and the current ad as a public field. How setNativeAd stores the ad and schedules a
 * rebind is left to subclasses.
 */
package app.ads.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

  public abstract class NativeAdPlainBase extends ViewDataBinding {

  @NonNull
  public final AppCompatButton actionButton;
  @NonNull
  public final NativeAdView adView;
  public NativeAd nativeAd;

  /**
   * Takes (component, root, button, ad view) and passes component and root on with zero observable
   * fields.
   */
  public NativeAdPlainBase(
      Object component,
      View root,
      AppCompatButton button,
      NativeAdView nativeAdView) {
    super(component, root, 0);
    actionButton = button;
    adView = nativeAdView;
  }

  public abstract void setNativeAd(@Nullable NativeAd nativeAd);
}
