/*
 * Holds the views of the color-border layout (a back button, a border seek bar, a color list and
 * the root layout) and a slot for a ColorBorderViewModel whose setter a concrete subclass
 * supplies. The inflate factory passes the fragment_color_border layout to DataBindingUtil, which
 * builds the matching binding and returns it typed as this base.
 */
package app.databinding5;

import ai.prinolix.photoeditor.text.ui.editor.editortabs.color.border.ColorBorderViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ColorBorderBindingBase extends ViewDataBinding {
    public static final int layoutResId = 0;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatSeekBar borderSeekBar;
    @NonNull
    public final RecyclerView colorList;
    /**
     * Nothing here assigns this field, so it stays null until the subclass setter stores a model.
     */
    public ai.prinolix.photoeditor.text.ui.editor.editortabs.color.border.ColorBorderViewModel colorBorderViewModel;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ColorBorderBindingBase(final Object bindingComponent, final View view, final AppCompatImageView backButton, final ConstraintLayout rootLayout, final RecyclerView colorList, final AppCompatSeekBar borderSeekBar) {
        // The 1 is the number of observable local fields the data-binding base tracks for this
        // layout, so one observed value can mark the binding dirty.
        super(bindingComponent, view, 1);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.colorList = colorList;
        this.borderSeekBar = borderSeekBar;
    }

    public abstract void setColorBorderViewModel(@Nullable final ColorBorderViewModel viewModel);

  @NonNull
  public static ColorBorderBindingBase inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The result is cast to this base type through the generic return, so the binding built for
    // this layout must extend it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.fragment_color_border, parent, attachToParent);
  }
}
