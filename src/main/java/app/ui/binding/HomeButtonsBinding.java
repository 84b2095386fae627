package app.ui.binding;

import ai.prinolix.photoeditor.home.simplehome.EditorHomeViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for a layout with three buttons and a card, bound to an EditorHomeViewModel.
 */
public abstract class HomeButtonsBinding extends ViewDataBinding {
    public static final int INCLUDE_INDEX = 0;

    public EditorHomeViewModel viewModel;

    @NonNull
    public final AppCompatButton appCompatButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final MaterialButton materialButton;

    /**
     * Parameter order is button, card, compat button, which differs from the field order. Callers
     * must pass views in this order.
     */
    public HomeButtonsBinding(Object component, View view, MaterialButton materialButton, CardView cardView, AppCompatButton appCompatButton) {
        // One observable field slot for subclasses.
        super(view, 1, component);
        this.materialButton = materialButton;
        this.cardView = cardView;
        this.appCompatButton = appCompatButton;
    }

    public abstract void setViewModel(@Nullable EditorHomeViewModel editorHomeViewModel);
}
