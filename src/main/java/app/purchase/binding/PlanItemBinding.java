/*
 * Abstract binding for a plan row with the same shape as DetailItemBinding: four text views and a
 * PackageCardState item, which a subclass applies in setItem.
 */
package app.purchase.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.subscription.packages.PackageCardState;

public abstract class PlanItemBinding extends ViewDataBinding {

    /**
     * Public and mutable; setItem is the path that also triggers a view refresh in the subclass.
     */
    public PackageCardState item;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView footerText;

    public PlanItemBinding(Object obj, View view, TextView title, TextView subtitle, TextView detail, TextView footer) {
        // Zero observable-field slots; this binding registers no observers of its own.
        super(obj, view, 0);
        titleText = title;
        subtitleText = subtitle;
        detailText = detail;
        footerText = footer;
    }

    public abstract void setItem(@Nullable PackageCardState item);

}
