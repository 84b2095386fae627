/*
 * Shows a FeatureItem's effect name in a single TextView that is also the layout root, and applies
 * a gradient background taken from the effect. setVariable stores the item, sets bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings() updates the view when
 * either bit is set.
 */
package app.listing.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.feature.effect.FeatureEffect;
import app.feature.effect.FeatureItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.GradientBackground;
import com.velvenia.pictroEdit.R;

public final class TitleTextBinding extends ImageItemBinding {
    public long mDirtyFlags;
    @NonNull
    public final TextView titleView;

    public TitleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // One slot: the root view itself is the TextView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private TitleTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, bindingComponent);
        mDirtyFlags = -1L;
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FeatureItem featureItem = this.mItem;
        // Mask 3 covers an item change (bit 1) and a full pass (bit 2).
        long j3 = j2 & 3;
        String str = null;
        FeatureEffect featureEffect = null;
        if (j3 != 0) {
            if (featureItem != null) {
                featureEffect = featureItem.getEffectElement();
            }
            if (featureEffect != null) {
                str = featureEffect.getName();
            }
        }
        if (j3 != 0) {
            // The gradient is applied only when there is an effect. A null item or effect
            // therefore leaves the earlier background in place, while the text is still set, to
            // null.
            if (featureEffect != null) GradientBackground.INSTANCE.setGradientBackground(this.titleView, featureEffect);
            TextViewBindingAdapter.setText(this.titleView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only id 23 is accepted; other ids return false without storing anything.
        if (23 != i) {
            return false;
        }
        // mItem is declared in the superclass. Assigning it does not rebind by itself, so the
        // dirty bit and requestRebind() below are needed.
        this.mItem = (FeatureItem) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        requestRebind();
        return true;
    }
}
