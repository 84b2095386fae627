/*
 * Abstract native-ad binding base holding the NativeAdView and the current ad, with setNativeAd
 * left to subclasses. It also offers an inflate helper that builds the medium native-ad layout
 * through DataBindingUtil.
 */
package app.ads.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

  public abstract class NativeAdCardBase extends ViewDataBinding {

  public static final int UNSET;
  @NonNull
  public final NativeAdView adView;
  public NativeAd nativeAd;

  static {
    UNSET = 0;
  }

  public NativeAdCardBase(Object component,
      View view,
      NativeAdView adView) {
    super(component, view, 0);
    this.adView = adView;
  }

  public abstract void setNativeAd(@Nullable NativeAd nativeAd);

  /**
   * Inflates with a null parent and attachToParent false, so the caller must add the root view to
   * a container itself. The generic result is taken as NativeAdCardBase, so the layout's binding
   * class has to extend it.
   */
  @NonNull
  public static NativeAdCardBase inflate(@NonNull android.view.LayoutInflater inflater) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.medium_native_ad_layout, null, false);
  }
}
