/*
 * Concrete banner binding without variables. The constructor maps the root and four views into a
 * five-slot array, passes the four views up and marks itself dirty. executeBindings writes nothing
 * into views, so the dirty flag only tracks whether a rebind is pending.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velvenia.pictroEdit.R;

public final class ProBannerBindingImpl extends ProBannerBinding  {

    @Nullable
    public static final SparseIntArray VIEWS_BY_ID;
    static {
        // Slot 0 is the root ConstraintLayout; these ids fill slots 1 to 4.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.imageView, 1);
        VIEWS_BY_ID.put(R.id.proIcon, 2);
        VIEWS_BY_ID.put(R.id.titleText, 3);
        VIEWS_BY_ID.put(R.id.superText, 4);
    }

    /**
     * Starts at -1 and becomes 1 in the constructor's invalidateAll; executeBindings resets it to
     * 0.
     */
    public long dirtyFlags = -1;

    public ProBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_BY_ID));
    }

    private ProBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, so superText comes from slot 4
        // before titleText from slot 3.
        super(bindingComponent, root,
                (ShapeableImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Invalidate all..
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int index) {
        // No observable fields are registered, so no change is ever accepted.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        return variableSet;
    }

}
