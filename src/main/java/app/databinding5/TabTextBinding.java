/*
 * Binds a tab made of a LinearLayoutCompat root and one TextView, with no binding expressions.
 * mapBindings fills two slots, the root at 0 and tabTextView at 1, which the private constructor
 * hands to the base. The other methods only track a single pending-rebind bit. Its own inflate
 * builds settings_nav_tab and returns this concrete type.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

public final class TabTextBinding extends TabTextBindingBase {
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The root needs no entry: it fills slot 0, so only tabTextView is listed.
        viewsWithIds.put(R.id.tabTextView, 1);
    }

    public TabTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewsWithIds));
    }

    private TabTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 holds the root, which is kept here as tabContainer.
        super(bindingComponent, view, (LinearLayoutCompat) bindings[0], (TextView) bindings[1]);
        // Replaced right after by invalidateAll with the single bit 1.
        this.dirtyFlags = -1L;
        this.tabContainer.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @NonNull
    public static TabTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The generic return is cast to TabTextBinding, so the binding that DataBindingUtil builds
        // for settings_nav_tab must be this class or the call fails with ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.settings_nav_tab, parent, attachToParent);
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no change marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
