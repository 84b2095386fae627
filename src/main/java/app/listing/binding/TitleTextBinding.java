package app.listing.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import app.feature.effect.FeatureEffect;
import app.feature.effect.FeatureItem;
import app.text.TextBindingAdapter;
import app.ui.bindings.GradientBackground;
import com.velvenia.pictroEdit.R;

/**
 * Shows a feature item's effect name over a gradient background. Dirty bits: 1 is the item and 2 a
 * full rebind.
 */
public final class TitleTextBinding extends ImageItemBinding {
    public long mDirtyFlags;
    @NonNull
    public final TextView titleView;

    public TitleTextBinding(@Nullable d_2 bindingComponent, @NonNull View view) {
        Object[] bindings = ViewDataBinding.p(bindingComponent, view, 1, null, null);
        super(view, bindingComponent);
        mDirtyFlags = -1L;
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public final void g() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FeatureItem featureItem = this.item;
        // 3 covers both bits, so either change reapplies the background and the text.
        long j3 = j2 & 3;
        String str = null;
        FeatureEffect featureEffect = null;
        // A null item or effect leaves both values null. The null effect still goes to the
        // gradient adapter and the null text to the text adapter.
        if (j3 != 0) {
            if (featureItem != null) {
                featureEffect = featureItem.effectElement;
            }
            if (featureEffect != null) {
                str = featureEffect.name;
            }
        }
        if (j3 != 0) {
            GradientBackground.setGradientBackground(this.titleView, featureEffect);
            TextBindingAdapter.setText(this.titleView, str);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        s();
    }

    @Override
    public final boolean q(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean v(int i, @Nullable Object obj) {
        if (23 != i) {
            return false;
        }
        this.item = (FeatureItem) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        e(23);
        s();
        return true;
    }
}
