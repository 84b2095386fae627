/*
 * Concrete binding for the close button and list layout. It has no variables or expressions, so it
 * only hands the found views to the base class and keeps a single dirty bit for the framework's
 * rebind cycle.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenia.pictroEdit.R;

public final class ButtonRecyclerBindingImpl extends ButtonRecyclerBinding  {

    /**
     * Maps view ids to slots in the array that mapBindings fills. The root takes slot 0, so the
     * close button lands in slot 1 and the list in slot 2, matching the casts in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public ButtonRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ButtonRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageButton) bindings[1]
            , (RecyclerView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets data binding look the binding up again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the field's initial -1 with 1, so hasPendingBindings reports true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // With no expressions to evaluate, executing only clears the flag so that
                // hasPendingBindings then returns false.
                mDirtyFlags = 0;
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
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
