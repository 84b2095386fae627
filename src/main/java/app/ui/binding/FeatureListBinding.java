/*
 * Binds a grid of six included feature-item layouts to one feature list and one click callback.
 * Setting the list (id 23) or the callback (id 39) records a dirty bit and requests a rebind.
 * executeBindings then reads the list's first six features and hands each to an included slot,
 * passes the callback to all six slots, and finally runs each slot's own pending bindings.
 * invalidateAll and hasPendingBindings both reach into the six included bindings, so a refresh or
 * a pending check here covers the whole grid.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public final class FeatureListBinding extends AiItemsBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Declares seven mapped-view entries. Index 0 is the root layout, and indexes 1 to 6 are
        // six includes of the same feature-item layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"item_home_feature", "item_home_feature", "item_home_feature", "item_home_feature", "item_home_feature", "item_home_feature"},
            new int[] {1, 2, 3, 4, 5, 6},
            new int[] {com.velvenia.pictroEdit.R.layout.item_home_feature, com.velvenia.pictroEdit.R.layout.item_home_feature, com.velvenia.pictroEdit.R.layout.item_home_feature, com.velvenia.pictroEdit.R.layout.item_home_feature, com.velvenia.pictroEdit.R.layout.item_home_feature, com.velvenia.pictroEdit.R.layout.item_home_feature});
    }

    public FeatureListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root and its six includes into a seven-entry array. No plain views are
        // registered by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private FeatureListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the include bindings in the order 5, 1, 4, 2, 6, 3 of the mapped array. The
        // parent constructor decides which slot field each one fills.
        super(bindingComponent, root, (ImageTextBinding) bindings[5], (ImageTextBinding) bindings[1], (ImageTextBinding) bindings[4], (ImageTextBinding) bindings[2], (ImageTextBinding) bindings[6], (ImageTextBinding) bindings[3]);
        // Registers each include as a child of this binding, so a rebind request from a slot is
        // routed up to this binding.
        setContainedBinding(this.itemSlot1);
        setContainedBinding(this.itemSlot2);
        setContainedBinding(this.itemSlot3);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.itemSlot4);
        setContainedBinding(this.itemSlot5);
        setContainedBinding(this.itemSlot6);
        root.setTag(com.velvenia.pictroEdit.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, all pending bits with the invalidate-all bit 0x100.
                // Both rebind masks, 0x140 and 0x180, include this bit.
                mDirtyFlags = 0x100L;
        }
        // Each included slot is invalidated as well, so a full refresh rebuilds every card in the
        // grid and not only this layout's own assignments.
        itemSlot2.invalidateAll();
        itemSlot4.invalidateAll();
        itemSlot6.invalidateAll();
        itemSlot3.invalidateAll();
        itemSlot1.invalidateAll();
        itemSlot5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any slot counts as pending here, because executeBindings runs the slots'
        // bindings at its end.
        if (itemSlot2.hasPendingBindings()) {
            return true;
        }
        if (itemSlot4.hasPendingBindings()) {
            return true;
        }
        if (itemSlot6.hasPendingBindings()) {
            return true;
        }
        if (itemSlot3.hasPendingBindings()) {
            return true;
        }
        if (itemSlot1.hasPendingBindings()) {
            return true;
        }
        if (itemSlot5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setItems(@Nullable features.FeatureGroup.FeatureList items) {
        // Routes through setVariable, so the list takes the same path as a variable set by id.
        setVariable(23, items);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 stores the list, sets bit 0x40, notifies observers of property 23 and schedules a
        // rebind. Id 39 delegates to setOnPageChanged. Any other id changes nothing and returns
        // false.
        if (23 == variableId) {
            items = (features.FeatureGroup.FeatureList) variable;
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(23);
            requestRebind();
        }
        else if (39 == variableId) {
            setOnPageChanged((kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the callback that the next rebind passes to every slot's setTextCallback. It sets bit
     * 0x80 so that rebind pushes the callback, then notifies property 39.
     */
    public void setOnPageChanged(@Nullable kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> OnItemClick) {
        this.onPageChanged = OnItemClick;
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is handled inline, and fields 1 to 5 by helper methods. Each sets its
        // slot's bit (0x1 to 0x20) only when fieldId is 0, which stands for all properties.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 : {
                ImageTextBinding changedSlot = (ImageTextBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ImageTextBinding changedSlot = (ImageTextBinding) object;
                return onChangeItemSlot2(fieldId);
            }
            case 2 : {
                ImageTextBinding changedSlot = (ImageTextBinding) object;
                return onChangeItemSlot3(fieldId);
            }
            case 3 : {
                ImageTextBinding changedSlot = (ImageTextBinding) object;
                return onChangeItemSlot4(fieldId);
            }
            case 4 : {
                ImageTextBinding changedSlot = (ImageTextBinding) object;
                return onChangeItemSlot5(fieldId);
            }
            case 5 : {
                ImageTextBinding changedSlot = (ImageTextBinding) object;
                return onChangeItemSlot6(fieldId);
            }
        }
        return false;
    }
    /**
     * Slot bits 0x1 to 0x20 only make hasPendingBindings report work until the next rebind resets
     * the flags. executeBindings tests only 0x40, 0x80 and 0x100.
     */
    public boolean onChangeItemSlot2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeItemSlot3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeItemSlot4(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeItemSlot5(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeItemSlot6(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter called while the bindings run then
        // sets fresh bits and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields into locals once, so every slot in this pass sees the same list and
        // callback.
        features.FeatureGroup.FeatureList items = this.items;
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> onItemClick = this.onPageChanged;
        features.FeatureItem.Feature itemsFeature5 = null;
        features.FeatureItem.Feature itemsFeature4 = null;
        java.util.List<features.FeatureItem.Feature> itemsFeatures = null;
        features.FeatureItem.Feature itemsFeature2 = null;
        features.FeatureItem.Feature itemsFeature3 = null;
        features.FeatureItem.Feature itemsFeature0 = null;
        features.FeatureItem.Feature itemsFeature1 = null;

        // Runs when the list changed (0x40) or on a full refresh (0x100). A null list or a null
        // features list leaves all six feature locals null.
        if ((dirtyFlags & 0x140L) != 0) {
            if (items != null) {
                // read items.features
                itemsFeatures = items.features;
            }


            // getFromList yields null for an index past the end of the list. For example, a
            // four-feature list fills indexes 0 to 3 and leaves features 4 and 5 null.
            if (itemsFeatures != null) {
                // read items.features.get(3)
                itemsFeature3 = getFromList(itemsFeatures, 3);
                // read items.features.get(5)
                itemsFeature5 = getFromList(itemsFeatures, 5);
                // read items.features.get(1)
                itemsFeature1 = getFromList(itemsFeatures, 1);
                // read items.features.get(4)
                itemsFeature4 = getFromList(itemsFeatures, 4);
                // read items.features.get(2)
                itemsFeature2 = getFromList(itemsFeatures, 2);
                // read items.features.get(0)
                itemsFeature0 = getFromList(itemsFeatures, 0);
            }
        }
        // Slots receive features out of order: itemSlot1 gets index 4, itemSlot2 index 0,
        // itemSlot3 index 3, itemSlot4 index 1, itemSlot5 index 5 and itemSlot6 index 2. With a
        // four-feature list, itemSlot1 and itemSlot5 therefore get null.
        if ((dirtyFlags & 0x140L) != 0) {
            this.itemSlot1.setItem(itemsFeature4);
            this.itemSlot2.setItem(itemsFeature0);
            this.itemSlot3.setItem(itemsFeature3);
            this.itemSlot4.setItem(itemsFeature1);
            this.itemSlot5.setItem(itemsFeature5);
            this.itemSlot6.setItem(itemsFeature2);
        }
        // Passes the callback to all six slots when it changed (0x80) or on a full refresh. A null
        // callback is passed on as null.
        if ((dirtyFlags & 0x180L) != 0) {
            this.itemSlot1.setTextCallback(onItemClick);
            this.itemSlot2.setTextCallback(onItemClick);
            this.itemSlot3.setTextCallback(onItemClick);
            this.itemSlot4.setTextCallback(onItemClick);
            this.itemSlot5.setTextCallback(onItemClick);
            this.itemSlot6.setTextCallback(onItemClick);
        }
        // Runs each slot's pending bindings after the slot has received its new values, so the
        // slot views update in this same pass.
        executeBindingsOn(itemSlot2);
        executeBindingsOn(itemSlot4);
        executeBindingsOn(itemSlot6);
        executeBindingsOn(itemSlot3);
        executeBindingsOn(itemSlot1);
        executeBindingsOn(itemSlot5);
    }
    // dirty flags: 0x1L-0x20L included item slots, 0x40L items, 0x80L onItemClick, 0x100L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
