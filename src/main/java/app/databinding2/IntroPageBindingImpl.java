/*
 * Binds an intro page layout onto ImageBinding. Four ids map to slots 1-4 and the root sits in
 * slot 0, and slot 1 is what the base receives as imageView. There are no variables or observed
 * fields, so executeBindings only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.velvenia.pictroEdit.R;

public final class IntroPageBindingImpl extends ImageBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.backgroundImage, 1);
        VIEW_ID_MAP.put(R.id.titleText, 2);
        VIEW_ID_MAP.put(R.id.subHeadingText, 3);
        VIEW_ID_MAP.put(R.id.imageView, 4);
    }

    public long dirtyFlags = -1L;

    public IntroPageBindingImpl(@Nullable DataBindingComponent DataBindingComponent, @NonNull View root) {
        // Size 5 is one past 4, the highest slot in VIEW_ID_MAP.
        this(DataBindingComponent, root, ViewDataBinding.mapBindings(DataBindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    private IntroPageBindingImpl(DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        super(DataBindingComponent, root, (ImageView) bindings[1]);

        ImageView backgroundImage = (ImageView) bindings[1];
        ImageView imageView = (ImageView) bindings[4];
        MaterialTextView subHeadingText = (MaterialTextView) bindings[3];
        MaterialTextView titleText = (MaterialTextView) bindings[2];
        ConstraintLayout ConstraintLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has used it.
        ConstraintLayout.setTag(null);

        // Registers this binding on the root so that DataBindingUtil.getBinding can find it.
        root.setTag(R.id.dataBinding, this);

        // Marks the binding dirty and schedules executeBindings, which only resets the flag.
        invalidateAll();

    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id and does not use the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
