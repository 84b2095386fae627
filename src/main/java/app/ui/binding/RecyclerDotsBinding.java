/*
 * Abstract binding for a slider layout made of a RecyclerView and a LinearLayout of dots, with no
 * observable local fields. inflate builds layout_home_slider through DataBindingUtil and returns
 * the generated binding typed as this class. RecyclerWithDotsBinding extends it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerDotsBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    @NonNull
    public final LinearLayout dotsLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerDotsBinding(Object component, View root, LinearLayout dotsLayout, RecyclerView recyclerView) {
        super(component, root, 0);
        this.dotsLayout = dotsLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerDotsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.layout_home_slider, root, attachToRoot);
    }
}
