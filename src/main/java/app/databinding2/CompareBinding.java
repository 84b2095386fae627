/*
 * Holds the views of a comparison screen (a compare container, title, subheading and description
 * texts, and a guideline view) as final fields that are set once in the constructor. It declares
 * no variables, so a subclass only has to find the views and pass them in.
 */
package app.databinding2;

import ai.prinolix.photoeditor.custom.compare.CompareContainer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CompareBinding extends ViewDataBinding {

    public static final int UNSET_ID = 0;

    @NonNull
    public final CompareContainer compareContainer;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final View guideline;

    @NonNull
    public final TextView subHeadingText;

    @NonNull
    public final TextView titleText;

    public CompareBinding(Object DataBindingComponent, View root, CompareContainer compareContainer,
                          TextView descriptionText, View guideline, TextView subHeadingText, TextView titleText) {
        // A field count of zero: nothing in this layout is observed, so no slot is reserved for
        // change listeners.
        super(DataBindingComponent, root, UNSET_ID);

        this.compareContainer = compareContainer;
        this.descriptionText = descriptionText;
        this.guideline = guideline;
        this.subHeadingText = subHeadingText;
        this.titleText = titleText;
    }

}
