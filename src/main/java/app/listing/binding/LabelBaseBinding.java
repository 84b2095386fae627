/*
 * Base for label bindings that holds a FeatureItem, a SelectionListener and the label text view
 * supplied by the subclass. It keeps no dirty tracking itself; ClickableLabelBinding sets dirty
 * bits when it assigns these fields.
 */
package app.listing.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.editor.items.SelectionAdapter;
import app.feature.effect.FeatureItem;

public abstract class LabelBaseBinding extends ViewDataBinding {

    public SelectionAdapter.SelectionListener clickHandler;

    public FeatureItem item;

    @NonNull
    public final AppCompatTextView labelView;

    public static final int viewIndex = 0;

    public LabelBaseBinding(Object obj, View view, AppCompatTextView appCompatTextView) {
        super(obj, view, viewIndex);
        this.labelView = appCompatTextView;
    }
}
