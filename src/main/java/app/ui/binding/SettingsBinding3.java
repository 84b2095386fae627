/*
 * Holds the views of a settings screen that carries a notification switch, six material buttons,
 * an included layout and a scroll container, plus the view model and presenter it shows. A
 * concrete subclass must supply the two setters, which decide how those values reach the views.
 */
package app.ui.binding;

import ai.prinolix.photoeditor.home.helpers.SettingsViewModel;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import purchase.PurchasePackageModel;

public abstract class SettingsBinding3 extends ViewDataBinding {
    @NonNull
    public final SwitchCompat notificationSwitch;
    @NonNull
    public final MaterialButton quaternaryButton;
    @NonNull
    public final MaterialButton quinaryButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final MaterialButton footerButton;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialButton tertiaryButton;
    @NonNull
    public final SettingsBinding2 includedBinding;
    public SettingsViewModel viewModel;
    public PurchasePackageModel presenter;

    public SettingsBinding3(Object _bindingComponent, View _root, SwitchCompat notificationSwitch, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, SettingsBinding2 includedBinding, MaterialButton quaternaryButton, MaterialButton quinaryButton, ConstraintLayout root, ScrollView scrollView, MaterialButton footerButton) {
        // The final 1 tells ViewDataBinding that this layout observes one local field.
        super(_bindingComponent, _root, 1);
        this.notificationSwitch = notificationSwitch;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        // Keeps the binding of the included layout, so the subclass can pass its own changes on to
        // it.
        this.includedBinding = includedBinding;
        this.quaternaryButton = quaternaryButton;
        this.quinaryButton = quinaryButton;
        // The ConstraintLayout argument named root is stored as container and is separate from
        // _root, the view handed to the superclass. The constructor arguments also come in a
        // different order from the field declarations, so callers must match this parameter list.
        this.container = root;
        this.scrollView = scrollView;
        this.footerButton = footerButton;
    }

    public abstract void setPresenter(@Nullable PurchasePackageModel presenter);

    public abstract void setSettingsViewModel(@Nullable SettingsViewModel viewModel);
}
