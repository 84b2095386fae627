/*
 * Fills an ad view from a NativeAd. setNativeAd stores the ad and marks it dirty, and on the next
 * rebind executeBindings hands the NativeAdView and the ad to
 * NativeAdBinderKt.populateNativeAdView. The card, icon, title, call-to-action and subtitle views
 * are found by mapBindings but held only as constructor locals; only the NativeAdView and the root
 * are stored. Flags are swapped under the object lock, so a setter that races a pass leaves its
 * bit for the following pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.velvenia.pictroEdit.R;

import ads.NativeAdBinderKt;

public final class NativeAdBindingImpl extends NativeAdBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The root in slot 0 and the NativeAdView in slot 1 are absent here. mapBindings places them
    // by the tags the constructor later clears.
    sViewsWithIds.put(R.id.cardView, 2);
    sViewsWithIds.put(R.id.ad_icon, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.btnCallToAction, 5);
    sViewsWithIds.put(R.id.subTitle, 6);
  }

  /**
   * Bits: 0x1 a new ad was set, 0x2 full invalidation. The constructor's invalidateAll replaces
   * the all-ones start with 2.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final FrameLayout mboundView0;

  public NativeAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, 0 to 6. The null means there are no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private NativeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (NativeAdView) bindings[1]
        );
    ImageView adIcon = (ImageView) bindings[3];
    MaterialButton btnCallToAction = (MaterialButton) bindings[5];
    CardView cardView = (CardView) bindings[2];
    TextView subTitle = (TextView) bindings[6];
    TextView tvTitle = (TextView) bindings[4];
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nativeAdView.setTag(null);
    // Lets DataBindingUtil.getBinding on the root return this binding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NativeAd nativeAd = mNativeAd;
    // Either bit triggers population. setNativeAd gives 0x1, and 0x1 & 0x3 = 1, so the view is
    // filled. The first pass after construction has 0x2 and fills the view with whatever ad is
    // set, possibly null.
    if ((dirtyFlags & 0x3L) != 0) {
        NativeAdBinderKt.populateNativeAdView(nativeAdView, nativeAd);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns 2 rather than ORing; the 0x3 mask still accepts that value.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 1 routes to setNativeAd. Any other id returns false, so the caller knows the variable was
    // not taken.
    if (1 == variableId) {
      setNativeAd((NativeAd) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setNativeAd(@Nullable NativeAd NativeAd) {
    this.mNativeAd = NativeAd;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of id 1 hear of the change before the ad view is filled, because requestRebind
    // only schedules the pass.
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
