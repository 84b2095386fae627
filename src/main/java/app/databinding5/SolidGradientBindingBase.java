package app.databinding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the two color lists. The parameter order is gradient list first, then solid list.
 */
public abstract class SolidGradientBindingBase extends ViewDataBinding {
    public static final int layoutResId = 0;
    @NonNull
    public final RecyclerView gradientList;
    @NonNull
    public final RecyclerView solidList;

    public SolidGradientBindingBase(final Object bindingComponent, final View view, final RecyclerView gradientList, final RecyclerView solidList) {
        super(view, 0, bindingComponent);
        this.gradientList = gradientList;
        this.solidList = solidList;
    }
}
