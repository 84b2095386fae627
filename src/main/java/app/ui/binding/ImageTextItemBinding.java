/*
 * Binds one feature row: it shows the feature's icon and title and, when the row is clicked,
 * passes the feature's value to the text callback. The setters record bits in dirtyFlags and
 * request a rebind, and executeBindings applies them. The click path reads the current fields at
 * click time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.binding.BindingAdaptersKt;
import app.click.ClickPositionListener;
import features.FeatureItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.velvenia.pictroEdit.R;

public final class ImageTextItemBinding extends ImageTextBinding implements ClickPositionListener.ItemClickHandler {

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final ClickPositionListener clickListener;
    /**
     * Bits: 1 item set, 2 text callback set, 4 full invalidation.
     */
    public long dirtyFlags = -1L;

    public ImageTextItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Three views are mapped: slot 0 the root layout, 1 the image, 2 the text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ImageTextItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View rootView, Object[] extras) {
        super(bindingComponent, rootView, (ImageView) extras[1], (TextView) extras[2]);
        this.imageView.setTag(null);

        this.rootLayout = (ConstraintLayout) extras[0];
        this.rootLayout.setTag(null);

        this.textView.setTag(null);

        rootView.setTag(R.id.dataBinding, this);

        // This binding is passed as the ItemClickHandler; the listener is attached to the root
        // layout in executeBindings.
        this.clickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position) {
        // Fields are read into locals once, and the callback runs only when both it and the item
        // are set; otherwise the click does nothing.
        FeatureItem.Feature localItem = item;

        kotlin.jvm.functions.Function1<String, kotlin.Unit> localTextCallback = this.textCallback;

        boolean textCallbackEnabled = (localTextCallback != null);
        boolean itemEnabled = (localItem != null);
        if (textCallbackEnabled && itemEnabled) {
            kotlin.Unit unit = localTextCallback.invoke(localItem.feature);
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
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 23 and 39 go through the setters, so the flags and notifications match direct calls;
        // any other id returns false.
        switch (variableId) {
            case 23 :
                setItem((FeatureItem.Feature) variable);
                return true;
        }
        switch (variableId) {
            case 39 :
                setTextCallback((kotlin.jvm.functions.Function1<String, kotlin.Unit>) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setItem(@Nullable FeatureItem.Feature Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void setTextCallback(@Nullable kotlin.jvm.functions.Function1<String, kotlin.Unit> TextCallback) {
        this.textCallback = TextCallback;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeatureItem.Feature item = this.item;
        String featureTitle = null;
        int featureIcon = 0;

        // 5 is bits 1 and 4: views are refreshed when the item was set or everything was
        // invalidated. A null item leaves the title null and the icon 0, and those values are
        // still passed on.
        boolean itemEnabled = (dirtyFlags & 5) != 0;
        if (itemEnabled) {
            if ((item) != null) {
                featureTitle = item.title;
                featureIcon = item.icon;
            }
        }

        // Only a full invalidation attaches the listener. The callback needs no view update
        // because onItemClick reads it on each click, so bit 2 alone changes nothing here.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if (itemEnabled) {
            BindingAdaptersKt.loadImage(this.imageView, featureIcon, null);
            TextViewBindingAdapter.setText(this.textView, featureTitle);
        }

    }
}
