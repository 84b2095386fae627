/*
 * Holds the two RecyclerViews of the color lists layout, one for gradients and one for solid
 * colors, which the subclass constructor sets once. inflate builds fragment_color_lists through
 * DataBindingUtil and returns the concrete binding typed as this base.
 */
package app.databinding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SolidGradientBindingBase extends ViewDataBinding {
    public static final int layoutResId = 0;
    @NonNull
    public final RecyclerView gradientList;
    @NonNull
    public final RecyclerView solidList;

    public SolidGradientBindingBase(final Object bindingComponent, final View view, final RecyclerView gradientList, final RecyclerView solidList) {
        // Zero observable local fields for this layout.
        super(bindingComponent, view, 0);
        this.gradientList = gradientList;
        this.solidList = solidList;
    }

  @NonNull
  public static SolidGradientBindingBase inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.fragment_color_lists, parent, attachToParent);
  }
}
