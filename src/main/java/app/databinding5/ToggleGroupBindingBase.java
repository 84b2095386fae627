/*
 * Holds a layout's root ConstraintLayout and its MaterialButtonToggleGroup as final fields, which
 * the subclass constructor sets once. inflate builds fragment_color through DataBindingUtil and
 * returns the binding typed as this base.
 */
package app.databinding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class ToggleGroupBindingBase extends ViewDataBinding {
    public static final int layoutResId = 0;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;

    public ToggleGroupBindingBase(final Object bindingComponent, final View view, final ConstraintLayout rootLayout, final MaterialButtonToggleGroup toggleGroup) {
        // No observable local fields for this layout.
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.toggleGroup = toggleGroup;
    }

  @NonNull
  public static ToggleGroupBindingBase inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.fragment_color, parent, attachToParent);
  }
}
