/*
 * Binds the toolbar layout: seven views reach the parent constructor, and the only bound value is
 * the click listener on navIcon. setClickListener stores the listener, sets bit 0x1 and requests a
 * rebind; executeBindings copies and clears the flags under the lock, then applies the listener
 * when bit 0x1 or the full-pass bit 0x4 is set.
 */
package app.binding.gallery;

import ai.prinolix.custom.ui.main.CustomViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.velvenia.pictroEdit.R;

public final class SearchToolbarBindingImpl extends SearchToolbarBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The table starts at slot 2 because slot 1, navIcon, carries a binding expression and is
        // found by its binding tag instead of an id; nav_host_fragment_content_main in slot 8 gets
        // no field.
        sViewsWithIds.put(R.id.frameActionBar, 2);
        sViewsWithIds.put(R.id.ivLogo, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.ivSearch, 6);
        sViewsWithIds.put(R.id.etSearch, 7);
        sViewsWithIds.put(R.id.nav_host_fragment_content_main, 8);
    }
    // 待执行绑定的脏标记位
    public long mDirtyFlags = -1L;

    public SearchToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private SearchToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags on navIcon and the root ConstraintLayout removes the markers
        // mapBindings used to find them.
        this.navIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Example: setClickListener(l) sets flags to 0x1, 0x1 & 0x5 is nonzero, and navIcon gets
        // l; a null listener clears navIcon's listener. A full pass (0x4) applies whatever
        // clickListener holds.
        if ((dirtyFlags & 0x5L) != 0) {
                this.navIcon.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void clearSearch() {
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 29 is the click listener and goes through its setter; id 44 is cast to
        // CustomViewModel, so a wrong type throws ClassCastException. Other ids return false.
        if (29 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (44 == variableId) {
            CustomViewModel viewModel = (CustomViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
}
