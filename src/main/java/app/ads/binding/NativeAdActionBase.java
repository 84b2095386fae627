/*
 * Abstract base for native-ad bindings that keeps the inflated call-to-action button and the
 * NativeAdView as final fields and holds the current ad in a public field. Concrete subclasses
 * decide how setNativeAd stores the ad and schedules a rebind.
 */
package app.ads.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

  public abstract class NativeAdActionBase extends ViewDataBinding {

  public static final int UNSET;
  @NonNull
  public final AppCompatButton actionButton;
  @NonNull
  public final NativeAdView adView;
  public NativeAd nativeAd;

  static {
    UNSET = 0;
  }

  /**
   * Arguments arrive as root, button, ad view and component, and are reordered into the
   * (component, root, localFieldCount) form that ViewDataBinding takes; zero means no observable
   * fields are tracked.
   */
  public NativeAdActionBase(
      View root,
      AppCompatButton button,
      NativeAdView nativeAdView,
      Object component) {
    super(component, root, 0);
    actionButton = button;
    adView = nativeAdView;
  }

  public abstract void setNativeAd(@Nullable NativeAd nativeAd);
}
