/*
 * Binds a rate-us card whose button runs a Runnable supplied as variable id 30. The click listener
 * is attached to the button during a full rebind. That listener looks up the current Runnable only
 * when the button is clicked. So a new Runnable takes effect without a rebind, and a null one
 * makes clicks do nothing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RateUsBinding extends ButtonBinding implements app.click.ClickPositionListener.ItemClickHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @Nullable
    public final app.click.ClickPositionListener mcallback2;

    static {
        // Slots 2 to 4 are registered by id. Slot 1, the button, and slot 0, the root FrameLayout,
        // are mapped without id entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvenia.pictroEdit.R.id.smileyImageView, 2);
        sViewsWithIds.put(com.velvenia.pictroEdit.R.id.rateUsMsg, 3);
        sViewsWithIds.put(com.velvenia.pictroEdit.R.id.secondaryMsg, 4);
    }

    public RateUsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RateUsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the parent's button field.
        super(bindingComponent, root, (com.google.android.material.button.MaterialButton) bindings[1]);
        final androidx.appcompat.widget.AppCompatTextView bindingTmp3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        final androidx.appcompat.widget.AppCompatTextView bindingTmp4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        final androidx.appcompat.widget.AppCompatImageView bindingTmp2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        root.setTag(com.velvenia.pictroEdit.R.id.dataBinding, this);
        // listeners
            this.mcallback2 = new app.click.ClickPositionListener(this, 1);
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and is the only bit that attaches the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Stores the Runnable, sets bit 0x1 and notifies property 30. The rebind does not need
        // 0x1, because the click reads the field when it happens. Other ids return false.
        if (30 == variableId) {
            onClickAction = (java.lang.Runnable) variable;
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(30);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mcallback2);
        }
    }

    @Override
    public final void onItemClick(int arg0) {
        // Copies the field into a local once, so the value checked for null is the same one that
        // runs. The click position argument is not read.
        java.lang.Runnable onClickAction = this.onClickAction;
        boolean onClickActionJavaLangObjectNull = (onClickAction) != (null);
        if (onClickActionJavaLangObjectNull) {
            onClickAction.run();
        }
    }
    // dirty flags: 0x1L onClickAction, 0x2L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
