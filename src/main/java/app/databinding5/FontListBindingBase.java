/*
 * Holds the font screen's divider and its two RecyclerViews, the category list and the font list,
 * as final fields that the subclass constructor sets once. inflate passes the fragment_fonts
 * layout to DataBindingUtil, which returns the concrete binding for that layout.
 */
package app.databinding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FontListBindingBase extends ViewDataBinding {
    public static final int layoutResId = 0;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RecyclerView categoryList;
    @NonNull
    public final RecyclerView fontList;

    public FontListBindingBase(final Object bindingComponent, final View view, final View dividerView, final RecyclerView categoryList, final RecyclerView fontList) {
        // Zero observable local fields, because nothing in this layout is observed.
        super(bindingComponent, view, 0);
        this.dividerView = dividerView;
        this.categoryList = categoryList;
        this.fontList = fontList;
    }

  @NonNull
  public static FontListBindingBase inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.fragment_fonts, parent, attachToParent);
  }
}
