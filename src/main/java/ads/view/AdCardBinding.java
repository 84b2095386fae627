/*
 * Base binding for a small ad card layout with two child views. A concrete subclass takes the two
 * views from its mapped view array and passes them up through this constructor.
 */
package ads.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdCardBinding extends ViewDataBinding {

    /**
     * Call-to-action view.
     */
    @NonNull
    public final View primaryView;

    /**
     * Title view.
     */
    @NonNull
    public final View secondaryView;

    public AdCardBinding(Object bindingComponent, View root, View primaryView, View secondaryView) {
        // Passes zero as the count of observed local fields, so no observable data is watched.
        super(bindingComponent, root, 0);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

}
