/*
 * Base that holds a FeatureItem and a SelectionListener for item layouts with no typed child
 * views. It keeps no dirty state itself and reserves zero observed fields.
 */
package app.listing.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.editor.items.SelectionAdapter;
import app.feature.effect.FeatureItem;

public abstract class ItemBaseBinding extends ViewDataBinding {

    public FeatureItem item;

    public SelectionAdapter.SelectionListener clickHandler;

    public static final int viewIndex = 0;

    public ItemBaseBinding(Object obj, View view) {
        super(obj, view, viewIndex);
    }
}
