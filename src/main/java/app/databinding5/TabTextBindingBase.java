/*
 * Holds a tab's root LinearLayoutCompat and its TextView as final fields, which the subclass
 * constructor sets once; no fields are observed.
 */
package app.databinding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class TabTextBindingBase extends ViewDataBinding {
    public static final int layoutResId = 0;
    @NonNull
    public final LinearLayoutCompat tabContainer;
    @NonNull
    public final TextView tabTextView;

    public TabTextBindingBase(final Object bindingComponent, final View view, final LinearLayoutCompat tabContainer, final TextView tabTextView) {
        super(bindingComponent, view, 0);
        this.tabContainer = tabContainer;
        this.tabTextView = tabTextView;
    }
}
