package app.databinding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Category list, font list and the divider between them. The divider is typed as a plain View.
 */
public abstract class FontListBindingBase extends ViewDataBinding {
    public static final int layoutResId = 0;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RecyclerView categoryList;
    @NonNull
    public final RecyclerView fontList;

    public FontListBindingBase(final Object bindingComponent, final View view, final View dividerView, final RecyclerView categoryList, final RecyclerView fontList) {
        super(view, 0, bindingComponent);
        this.dividerView = dividerView;
        this.categoryList = categoryList;
        this.fontList = fontList;
    }
}
