/*
 * Binds a category to its row. setCategory sets a dirty bit and asks for a rebind. executeBindings
 * later takes and clears the bits under the lock and writes the category's name into the text
 * view.
 */
package app.binding.gallery;

import ai.prinolix.custom.data.models.CategoryBO;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_category and item_category_in_gallery: a category's image and its name.
 */
public final class ItemCategoryBinding extends CategoryItemBinding {

    // 0x1 category, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ItemCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped from the root: index 0 is the root, 1 the image and 2 the name
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        categoryImage.setTag(null);
        categoryName.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings writes the name even if no
        // category was set; the text is then set to null.
        invalidateAll();
    }

    @Override
    public void setCategory(@Nullable CategoryBO category) {
        this.category = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the id this binding gives the category variable; any other id is declined with
        // false.
        if (variableId == 6) {
            setCategory((CategoryBO) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit triggers the write, e.g. 0x1 after setCategory or 0x2 after invalidateAll,
        // since 0x1 & 0x3 and 0x2 & 0x3 are both non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            categoryName.setText(category != null ? category.getName() : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
