/*
 * Holds the views of one inflated preset list row and keeps the premium badge's visibility in step
 * with one boolean. The constructor collects the views through mapBindings, tags the root with
 * this binding and marks everything dirty. After that, setPremium records a change in dirtyFlags
 * and asks for a rebind. executeBindings, run later by the base class, consumes the flags and
 * applies the visibility. dirtyFlags is read and written under the binding's own lock, so a bit
 * set while a rebind runs is kept for the next pass.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

/**
 * Binding of preset_list_item: a preset's preview image and its premium badge, shown while
 * isPremium is set.
 */
public final class PresetListItemBinding extends ViewDataBinding {
    /**
     * Lists the views found by id rather than by a binding tag, each with its slot in the bindings
     * array; itemIcon goes to slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.itemIcon, 2);
    }

    @NonNull
    public final AppCompatImageView itemIcon;
    @NonNull
    public final AppCompatImageView premiumBadge;
    private boolean isPremium;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any rebind. Bit 0x1 means isPremium changed and bit 0x2 means a full rebind.
     */
    private long dirtyFlags = -1;

    public PresetListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, 1 for the tagged premium badge, and 2 for itemIcon, found
        // by its id as listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PresetListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        itemIcon = (AppCompatImageView) bindings[2];
        premiumBadge = (AppCompatImageView) bindings[1];
        // Clears the layout tag that mapBindings used to find the badge.
        premiumBadge.setTag(null);
        root.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass, so the badge starts hidden because isPremium is false until
        // setPremium is called.
        invalidateAll();
    }

    @NonNull
    public static PresetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.preset_list_item, parent, attachToParent);
    }

    public boolean isPremium() {
        return isPremium;
    }

    /**
     * The view changes only when executeBindings runs later, not during this call. If it is called
     * several times before a rebind, only the last value is applied.
     */
    public void setPremium(boolean premium) {
        isPremium = premium;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Testing 0x3 covers both the isPremium bit and the full-rebind bit. For example, flags
        // 0x2 right after construction still apply the current value, which is GONE for false.
        if ((flags & 0x3L) != 0) {
            premiumBadge.setVisibility(isPremium ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from a setPremium or invalidateAll call until the next executeBindings
            // clears the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-rebind bit instead of OR-ing it in. 0x2 alone is enough because
            // executeBindings tests both bits together.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variable is set through this generic path, so callers must use setPremium.
        // Returning false reports that the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever triggers a rebind.
        return false;
    }
}
