/*
 * Concrete title-and-image binding. setVariable and setImageUrl store a value, set its own dirty
 * bit and schedule a rebind. executeBindings then reads and clears the bits under the lock and
 * updates only the views whose inputs changed. Bit 1 tracks title, bit 2 tracks imageUrl, and bit
 * 4 marks a full refresh.
 */
package app.purchase.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdaptersKt;

import com.velvenia.pictroEdit.R;

public final class TitleImageBindingImpl extends TitleImageBinding {

    // variables
    public long dirtyFlags = -1;

    /**
     * Passing null for the id map means all three views are found through layout tags: the root at
     * slot 0, the title at 1 and the image at 2.
     */
    public TitleImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Object array of views which will be set up
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3, null, null));
    }

    private TitleImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // The image comes from slot 2 and the text from slot 1, which is the reverse of the
        // constructor's parameter order.
        super(bindingComponent, root, (ImageView) views[2], (TextView) views[1]); // INITIALIZING DATA BINDING

        // Initializing Views
        this.imageView.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
        return;
    }

    //region binding
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing the bits under the lock means a setter that runs during
            // binding sets fresh bits and gets a later rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String imageUrl = this.imageUrl;
        // 6 is the imageUrl bit (2) or the full-refresh bit (4). For example, setImageUrl alone
        // gives flags 2, so only the image reloads.
        if ((dirtyFlags & 6L) != 0) {

            BindingAdaptersKt.loadImage(this.imageView, imageUrl, this.imageView.getContext().getColor(R.color.grey_level_4));
        }
        // 5 is the title bit (1) or the full-refresh bit (4); after invalidateAll (flags 4), both
        // this branch and the image branch run.
        if ((dirtyFlags & 5L) != 0) {

            PackageBindingAdapters.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone makes both update branches run on the next executeBindings.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean res = true;
        // Id 16 stores the title here, id 18 delegates to setImageUrl, and any other id returns
        // false. A non-String value throws ClassCastException.
        if (16 == variableId) {
            this.title = (String) object;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            // Notifies property listeners of this binding before scheduling the rebind.
            notifyPropertyChanged(16);
            requestRebind();
        } else if (18 == variableId) {
            setImageUrl((String) object);
        } else {
            res = false;
        }
        return res;
    }
    //endregion

    //region setters
    public void setImageUrl(@Nullable String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized (this) {
            // OR-ing the bit keeps any other pending bits, so a title set before this call is
            // still applied.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    //endregion
}
