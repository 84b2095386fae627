/*
 * Binds the home screen layout: a root ConstraintLayout holding an app bar, a toolbar, a title, a
 * premium button and one included simple-home content layout. It binds no values of its own. Its
 * work is to keep the included content binding in step by forwarding full refreshes, pending
 * checks and rebinds to that slot. The constructor maps six views, registers the include as a
 * child binding and schedules the first rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public final class HomeBinding extends SingleItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six entries: 0 is the root, 1 is the included content layout, and 2 to 5 are the views
        // registered by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"content_simple_home"},
            new int[] {1},
            new int[] {com.velvenia.pictroEdit.R.layout.content_simple_home});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvenia.pictroEdit.R.id.appBarLayout, 2);
        sViewsWithIds.put(com.velvenia.pictroEdit.R.id.toolbar, 3);
        sViewsWithIds.put(com.velvenia.pictroEdit.R.id.tvTitle, 4);
        sViewsWithIds.put(com.velvenia.pictroEdit.R.id.premiumBtn, 5);
    }

    public HomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 holds the included content binding, which the parent constructor receives as
        // itemSlot.
        super(bindingComponent, root, (ContentSimpleHomeBinding) bindings[1]);
        final com.google.android.material.appbar.AppBarLayout bindingTmp2 = (com.google.android.material.appbar.AppBarLayout) bindings[2];
        final com.airbnb.lottie.LottieAnimationView bindingTmp5 = (com.airbnb.lottie.LottieAnimationView) bindings[5];
        final com.google.android.material.appbar.MaterialToolbar bindingTmp3 = (com.google.android.material.appbar.MaterialToolbar) bindings[3];
        final ai.prinolix.photoeditor.framework.custom.GradientTextView bindingTmp4 = (ai.prinolix.photoeditor.framework.custom.GradientTextView) bindings[4];
        // Makes itemSlot a child of this binding, so the include's rebind requests are routed
        // here.
        setContainedBinding(this.itemSlot);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(com.velvenia.pictroEdit.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. The included binding is invalidated too, so both
                // layouts rebind.
                mDirtyFlags = 0x2L;
        }
        itemSlot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings runs it.
        if (itemSlot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding. A fieldId of 0 sets bit 0x1 and returns true; any
        // other fieldId is ignored.
        switch (localFieldId) {
            case 0 :
                ContentSimpleHomeBinding changedSlot = (ContentSimpleHomeBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags, then runs the included binding's pending work in the same pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemSlot);
    }
    // dirty flags: 0x1L itemSlot, 0x2L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
