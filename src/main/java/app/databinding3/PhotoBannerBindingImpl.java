/*
 * Binds a banner layout that includes layout_banner_native_ad. The constructor registers the
 * included NativeAdBinding as a child, and each pass here only clears local flags and runs the
 * child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the
 * child, so driving this binding drives the ad view. setAdManager and setViewModel only store
 * their arguments: they set no flag and request no rebind.
 */
package app.databinding3;

import ai.prinolix.photoeditor.feature.parent.editor.ParentEditorViewModel;
import ads.model.AdManager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velvenia.pictroEdit.R;

public final class PhotoBannerBindingImpl extends PhotoBannerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);

  static {
    // Slot 0, the root, includes one layout. Its binding fills slot 1, which the private
    // constructor casts to NativeAdBinding.
    String[] layouts = {"layout_banner_native_ad"};
    sIncludes.setIncludes(0, layouts, new int[] {1}, new int[] {R.layout.layout_banner_native_ad});
  }

  /**
   * Bits: 0x1 the child ad binding changed, 0x8 full invalidation. The constructor's invalidateAll
   * replaces the all-ones start with 8.
   */
  public long mDirtyFlags = -1L;

  public PhotoBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There is no id map because slot 0 is the root and slot 1 comes from sIncludes, so no view
    // needs an id lookup.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
  }
  private PhotoBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (NativeAdBinding) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    // the included ad layout is bound through this binding
    if (this.nativeAdView != null) {
      setContainedBinding(this.nativeAdView);
    }
    // Clears the tag mapBindings read on the root ConstraintLayout.
    this.bannerRoot.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
      // Runs whichever flags were set, so the ad binding applies its own pending NativeAd.
      executeBindingsOn(nativeAdView);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work when the ad binding still owes a pass, even if this binding's flags are
    // clear.
    if (nativeAdView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 8L;
    }
      // Invalidating the child as well makes the next pass repopulate the ad view.
      nativeAdView.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 15 goes to setAdManager and id 44 to setViewModel. Any other id returns false.
    if (15 == variableId) {
      setAdManager((AdManager) variable);
    }
    else if (44 == variableId) {
      setViewModel((ParentEditorViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeNativeAdView((NativeAdBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNativeAdView(NativeAdBinding nativeAdView, int fieldId) {
    // fieldId 0 sets bit 0x1. executeBindings does not test that bit, but hasPendingBindings sees
    // it.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
      // Forwarding keeps the child on the same lifecycle owner as this binding.
      nativeAdView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setAdManager(@Nullable AdManager adManager) {
    this.mAdManager = adManager;
  }

  @Override
  public final void setViewModel(@Nullable ParentEditorViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  public final void startAnimations() {}

  @Override
  public final void stopAnimations() {}
}
