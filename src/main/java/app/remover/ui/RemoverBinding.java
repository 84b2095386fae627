/*
 * Abstract data-binding base for the remover screen. It holds the screen's views, four bindings of
 * included layouts and two bound variables, state and viewModel. A concrete binding assigns every
 * view through the constructor and implements the two setters, while inflate builds the whole tree
 * from the fragment layout.
 */
package app.remover.ui;

import ai.prinolix.photoeditor.dravevel.view.GLView;
import ai.prinolix.photoeditor.remove.ui.RemoverViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.animation.TitledItem;
import app.listing.binding.EditorToolbarBinding;
import app.listing.binding.LoadingCardBinding;
import ads.view.ProgressBaseBinding;

public abstract class RemoverBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @NonNull
    public final View background;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final MaterialButton removeButton;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton undoButton;

    @NonNull
    public final FrameLayout saveContainer;

    @NonNull
    public final GLView glView;

    /**
     * This and the three included bindings below have their own variables and binding passes; the
     * concrete class feeds them and runs them from its own pass.
     */
    @NonNull
    public final EditorToolbarBinding taskBarBinding;

    /**
     * Its sliderState and editorViewModel both receive viewModel in the concrete binding.
     */
    @NonNull
    public final CardProgressBinding loadingBinding;

    @NonNull
    public final ProgressBaseBinding cardProgressBinding;

    @NonNull
    public final LottieAnimationView successAnimation;

    @NonNull
    public final MaterialButtonToggleGroup brushToggleGroup;

    @NonNull
    public final LoadingCardBinding bottomBarBinding;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Assign state and viewModel only through their setters; the fields alone mark nothing for
     * rebinding.
     */
    public TitledItem state;

    public RemoverViewModel viewModel;

    public RemoverBinding(Object _bindingComponent, View _root, View background,
                          ImageView previewImage, MaterialButton removeButton,
                          MaterialButton cancelButton, MaterialButton undoButton,
                          FrameLayout saveContainer, GLView glView,
                          EditorToolbarBinding taskBarBinding,
                          CardProgressBinding loadingBinding,
                          ProgressBaseBinding cardProgressBinding,
                          LottieAnimationView successAnimation,
                          MaterialButtonToggleGroup brushToggleGroup,
                          LoadingCardBinding bottomBarBinding, Toolbar toolbar) {
        // Four local field slots, matching the four ids the concrete onFieldChange handles.
        super(_bindingComponent, _root, 4);
        this.background = background;
        this.previewImage = previewImage;
        this.removeButton = removeButton;
        this.cancelButton = cancelButton;
        this.undoButton = undoButton;
        this.saveContainer = saveContainer;
        this.glView = glView;
        this.taskBarBinding = taskBarBinding;
        this.loadingBinding = loadingBinding;
        this.cardProgressBinding = cardProgressBinding;
        this.successAnimation = successAnimation;
        this.brushToggleGroup = brushToggleGroup;
        this.bottomBarBinding = bottomBarBinding;
        this.toolbar = toolbar;
    }


    /**
     * The implementation pushes state into taskBarBinding on the next pass.
     */
    public abstract void setState(@Nullable TitledItem state);


    /**
     * The implementation forwards it to taskBarBinding and loadingBinding.
     */
    public abstract void setViewModel(@Nullable RemoverViewModel viewModel);

    /**
     * Inflates the fragment layout and returns its binding. root may be null, and in that case
     * attachToRoot has no effect, as with LayoutInflater.
     */
    @NonNull
    public static RemoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_remover, root, attachToRoot);
    }
}
