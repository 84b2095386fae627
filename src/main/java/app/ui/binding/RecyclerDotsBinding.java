package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a RecyclerView paired with a dots row. Passing 0 to super means it observes no fields.
 */
public abstract class RecyclerDotsBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    @NonNull
    public final LinearLayout dotsLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerDotsBinding(Object component, View root, LinearLayout dotsLayout, RecyclerView recyclerView) {
        super(root, 0, component);
        this.dotsLayout = dotsLayout;
        this.recyclerView = recyclerView;
    }
}
