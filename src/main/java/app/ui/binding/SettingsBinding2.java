/*
 * Abstract base for a settings card. It stores an action button and an image view, holds the
 * settings view model, and declares setters for plan info and the view model that subclasses
 * implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding2 extends ViewDataBinding {
    /**
     * Written by a subclass's setViewModel. PremiumPlanBinding reads it at each click rather than
     * at rebind time.
     */
    public ai.prinolix.photoeditor.home.helpers.SettingsViewModel mViewModel;


    public SettingsBinding2(Object _bindingComponent, View _root,
        com.google.android.material.button.MaterialButton actionButton,
        androidx.appcompat.widget.AppCompatImageView imageView) {
        // Passes 0 local observable fields, so this base class itself tracks no observable data.
        super( _bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.imageView = imageView;
    }
    public abstract void setPlanInfo(@Nullable purchase.PurchasePackageModel PlanInfo);

    public abstract void setViewModel(@Nullable ai.prinolix.photoeditor.home.helpers.SettingsViewModel ViewModel);

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;

}
