/*
 * Base binding for the dummy ad layout that keeps the root ConstraintLayout and two child views.
 * DummyAdBinding takes these from its mapped view array.
 */
package ads.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DummyAdBaseBinding extends ViewDataBinding {

    /**
     * Ad tag view.
     */
    @NonNull
    public final View headerView;

    /**
     * Root layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Title view.
     */
    @NonNull
    public final View footerView;

    public DummyAdBaseBinding(Object bindingComponent, View root, View headerView,
            ConstraintLayout contentLayout, View footerView) {
        // Passes zero observed local fields, so onFieldChange in a subclass receives no routed
        // changes.
        super(bindingComponent, root, 0);
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
    }

}
