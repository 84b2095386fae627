/*
 * Binds one FeatureItem to a selectable label inside a clickable frame and reports taps to a
 * SelectionListener. Setters store the item or the handler, set a dirty bit and request a rebind;
 * executeBindings() then reads the bits and pushes the effect name and the selected state into the
 * views. Bit 1 means the item changed, bit 2 the handler and bit 4 a full invalidation. The click
 * listener is attached only on a full pass, and the handler is read at tap time.
 */
package app.listing.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.binding.BindingAdaptersKt;
import app.editor.items.SelectionAdapter;
import app.feature.effect.FeatureEffect;
import app.feature.effect.FeatureItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click2.IndexedClickListener;
import com.velvenia.pictroEdit.R;

public final class ClickableLabelBinding extends LabelBaseBinding implements IndexedClickListener.ClickHandler {
    /**
     * Every read and write happens under synchronized (this); executeBindings() copies and zeroes
     * the bits in one step, so bits set after that wait for the next pass.
     */
    public long mDirtyFlags;
    @Nullable
    public final IndexedClickListener clickCallback;
    @NonNull
    public final FrameLayout rootFrame;

    public ClickableLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings returns two slots: 0 is the root FrameLayout and 1 is the label text view
        // passed to the superclass.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    private ClickableLabelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.labelView.setTag(null);
        // Stores this binding on its root view under the dataBinding tag so the binding can be
        // looked up from the view.
        view.setTag(R.id.dataBinding, this);
        // Assigned before invalidateAll() requests the first pass, which is the pass that attaches
        // it to the frame.
        this.clickCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onIndexClick(int i) {
        // The index argument is not read. A tap goes to whichever handler and item are current,
        // and nothing happens when no handler is set.
        FeatureItem item2 = this.item;
        SelectionAdapter.SelectionListener selectionListener = this.clickHandler;
        if ((selectionListener != null ? 1 : 0) != 0) {
            selectionListener.onItemSelected(item2);
        }
    }

    @Override
    protected final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FeatureItem featureItem = this.item;
        // Mask 5 is the item bit or the full-invalidation bit, so a handler-only change (bit 2)
        // leaves the text and the selection untouched.
        long j3 = 5 & j2;
        String str = null;
        boolean selected = false;
        if (j3 != 0) {
            FeatureEffect featureEffect;
            if (featureItem != null) {
                selected = featureItem.isSelected();
                featureEffect = featureItem.getEffectElement();
            } else {
                featureEffect = null;
            }
            if (featureEffect != null) {
                str = featureEffect.getName();
            }
        }
        if (j3 != 0) {
            BindingAdaptersKt.setSelected(this.rootFrame, selected);
            TextViewBindingAdapter.setText(this.labelView, str);
        }
        if ((j2 & 4) != 0) {
            this.rootFrame.setOnClickListener(this.clickCallback);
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
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        if (23 == i) {
            this.item = (FeatureItem) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(23);
            requestRebind();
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
        notifyPropertyChanged(39);
        super.requestRebind();
    }
}
