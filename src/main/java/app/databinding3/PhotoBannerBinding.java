package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoBannerBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdBinding nativeAdView;

  @NonNull
  public final ConstraintLayout bannerRoot;

  public PhotoBannerBinding(Object _bindingComponent, View _root,
      NativeAdBinding nativeAdView, ConstraintLayout bannerRoot) {
    // 1 is the single observed field, the included nativeAdView, which the implementation
    // dispatches as local id 0.
    super(_root, 1, _bindingComponent);
    this.nativeAdView = nativeAdView;
    this.bannerRoot = bannerRoot;
  }

  /**
   * Every concrete subclass must override both, since callers hold this base type.
   */
  public abstract void startAnimations();

  public abstract void stopAnimations();
}
