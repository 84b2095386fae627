/*
 * Exposes a banner whose bound content is the included native-ad layout, reached as a
 * NativeAdBinding inside a ConstraintLayout root. It also holds an AdManager and a
 * ParentEditorViewModel and declares animation start and stop hooks, all of which a subclass
 * implements.
 */
package app.databinding3;

import ai.prinolix.photoeditor.feature.parent.editor.ParentEditorViewModel;
import ads.model.AdManager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoBannerBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdBinding nativeAdView;

  @NonNull
  public final ConstraintLayout bannerRoot;

  /** The variables of editor_activity; executeBindings reads neither. */
  public AdManager mAdManager;

  public ParentEditorViewModel mViewModel;

  public PhotoBannerBinding(Object _bindingComponent, View _root,
      NativeAdBinding nativeAdView, ConstraintLayout bannerRoot) {
    // One observed field, the included nativeAdView, which PhotoBannerBindingImpl.onFieldChange
    // numbers 0.
    super(_bindingComponent, _root, 1);
    this.nativeAdView = nativeAdView;
    this.bannerRoot = bannerRoot;
  }

  public abstract void startAnimations();

  public abstract void stopAnimations();

  public abstract void setAdManager(@Nullable AdManager adManager);

  @Nullable
  public AdManager getAdManager() {
    return mAdManager;
  }

  public abstract void setViewModel(@Nullable ParentEditorViewModel viewModel);

  @Nullable
  public ParentEditorViewModel getViewModel() {
    return mViewModel;
  }
}
