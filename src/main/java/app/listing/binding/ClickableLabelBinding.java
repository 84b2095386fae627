package app.listing.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import app.binding.BindingAdapters;
import app.editor.items.SelectionAdapter;
import app.feature.effect.FeatureEffect;
import app.feature.effect.FeatureItem;
import app.text.TextBindingAdapter;
import app.ui.click2.IndexedClickListener;
import com.velvenia.pictroEdit.R;

/**
 * Selectable text label for a feature item. Dirty bits: 1 is the item, 2 the click handler and 4 a
 * full rebind.
 */
public final class ClickableLabelBinding extends LabelBaseBinding implements IndexedClickListener.Listener {
    public long mDirtyFlags;
    @Nullable
    public final IndexedClickListener clickCallback;
    @NonNull
    public final FrameLayout rootFrame;

    public ClickableLabelBinding(@Nullable d_2 bindingComponent, @NonNull View view) {
        Object[] bindings = ViewDataBinding.p(bindingComponent, view, 2, null, null);
        super(bindingComponent, view, (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.labelView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created once and final. onIndexClick below ignores the index 1 given here.
        this.clickCallback = new IndexedClickListener(this, 1);
        n();
    }

    @Override
    public final void onIndexClick(int i) {
        FeatureItem item2 = this.item;
        SelectionAdapter.SelectionListener selectionListener = this.clickHandler;
        if ((selectionListener != null ? 1 : 0) != 0) {
            selectionListener.onItemSelected(item2);
        }
    }

    @Override
    public final void g() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FeatureItem featureItem = this.item;
        // 5 is bits 1 and 4. A handler change (bit 2) updates no view, because clicks read the
        // field directly.
        long j3 = 5 & j2;
        String str = null;
        boolean selected = false;
        // With no item the frame is shown unselected and the text is null.
        if (j3 != 0) {
            FeatureEffect featureEffect;
            if (featureItem != null) {
                selected = featureItem.isSelected;
                featureEffect = featureItem.effectElement;
            } else {
                featureEffect = null;
            }
            if (featureEffect != null) {
                str = featureEffect.name;
            }
        }
        if (j3 != 0) {
            BindingAdapters.setSelected(this.rootFrame, selected);
            TextBindingAdapter.setText(this.labelView, str);
        }
        // Only a full rebind installs the click callback. It never changes afterwards.
        if ((j2 & 4) != 0) {
            this.rootFrame.setOnClickListener(this.clickCallback);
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
            this.mDirtyFlags = 4L;
        }
        s();
    }

    @Override
    public final boolean q(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean v(int i, @Nullable Object obj) {
        if (23 == i) {
            this.item = (FeatureItem) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            e(23);
            s();
        } else if (39 != i) {
            return false;
        } else {
            setClickHandler((SelectionAdapter.SelectionListener) obj);
        }
        return true;
    }

    public final void setClickHandler(@Nullable SelectionAdapter.SelectionListener selectionListener) {
        this.clickHandler = selectionListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        e(39);
        super.s();
    }
}
