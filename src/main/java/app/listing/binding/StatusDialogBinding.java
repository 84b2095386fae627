/*
 * Abstract binding base for a status dialog made of an action button and an included toolbar
 * binding that owns the toolbar's own views. It also holds an item, a handler and an action, which
 * a subclass passes on or runs.
 */
package app.listing.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.animation.NavigationListener;
import app.menu.Titled;

public abstract class StatusDialogBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final app.listing.binding.EditorToolbarBinding toolbar;
    public Titled mItem;
    public NavigationListener mHandler;
    public Runnable mAction;

    public StatusDialogBinding(Object _bindingComponent, View _root, com.google.android.material.button.MaterialButton actionButton, app.listing.binding.EditorToolbarBinding toolbar) {
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }
}
