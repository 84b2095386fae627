/*
 * Binds the comparison layout. It finds the views once, by tag and by id, hands them to
 * CompareBinding, and then has nothing left to bind. A rebind only clears the dirty flag, so the
 * views keep their inflated state from then on.
 */
package app.databinding2;

import ai.prinolix.photoeditor.custom.compare.CompareContainer;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public final class CompareBindingImpl extends CompareBinding {

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        // Each id gets a slot in the array that mapBindings fills. Slot 0 is the root, so the size
        // passed below is 6, one past slot 5.
        VIEW_ID_MAP.put(R.id.compareContainer, 1);
        VIEW_ID_MAP.put(R.id.titleText, 2);
        VIEW_ID_MAP.put(R.id.subHeadingText, 3);
        VIEW_ID_MAP.put(R.id.descriptionText, 4);
        VIEW_ID_MAP.put(R.id.guideline2, 5);
    }

    public long dirtyFlags = -1L;

    public CompareBindingImpl(@Nullable DataBindingComponent DataBindingComponent, @NonNull View root) {
        this(DataBindingComponent, root, ViewDataBinding.mapBindings(DataBindingComponent, root, 6, null, VIEW_ID_MAP));
    }

    private CompareBindingImpl(DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the base constructor: 1 is the container, 4 the
        // description, 5 the guideline, 3 the subheading and 2 the title.
        super(DataBindingComponent, root, (CompareContainer) bindings[1],
                (TextView) bindings[4],
                (View) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2]);

        ConstraintLayout ConstraintLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings read, so the root view carries no binding marker
        // afterwards.
        ConstraintLayout.setTag(null);

        // Lets DataBindingUtil.getBinding find this instance from the root view.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable id as handled and ignores the value, because the layout declares
        // no variables.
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
            // Any non-zero value makes hasPendingBindings return true until executeBindings sets
            // the flag back to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
