/*
 * Abstract binding for fragment_editor_home exposing an edit button, its card and an open button,
 * with an EditorHomeViewModel value set through the abstract setViewModel; the static inflate
 * methods build it with DataBindingUtil from that layout.
 */
package app.ui.binding;

import ai.prinolix.photoeditor.home.simplehome.EditorHomeViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class HomeButtonsBinding extends ViewDataBinding {
    public static final int INCLUDE_INDEX = 0;

    public EditorHomeViewModel viewModel;

    @NonNull
    public final AppCompatButton openButton;

    @NonNull
    public final CardView editCard;

    @NonNull
    public final MaterialButton editButton;

    /**
     * Callers must pass the material button, the card and the compat button in this order; they
     * land in editButton, editCard and openButton.
     */
    public HomeButtonsBinding(Object component, View view, MaterialButton materialButton, CardView cardView, AppCompatButton appCompatButton) {
        // Reserves one observable local field, id 0, for a subclass to register.
        super(component, view, 1);
        this.editButton = materialButton;
        this.editCard = cardView;
        this.openButton = appCompatButton;
    }

    public abstract void setViewModel(@Nullable EditorHomeViewModel editorHomeViewModel);

    @NonNull
    public static HomeButtonsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.fragment_editor_home, root, attachToRoot);
    }

    @NonNull
    public static HomeButtonsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent and no attach, so the caller must place the returned root view itself.
        return inflate(inflater, null, false);
    }
}
