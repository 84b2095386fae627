/*
 * Abstract data-binding base for the fragment_enhance_editor layout. A concrete subclass finds the
 * views, including two included-layout bindings, and passes them to the constructor. The class
 * also declares two bindable variables; the subclass implements their abstract setters to mark
 * itself dirty and request a rebind. The static inflate method is the entry point, and it produces
 * that subclass through the library's default component.
 */
package app.enhance.databinding;

import ai.prinolix.photoeditor.editor.ui.EnhanceEditorViewModel;
import ai.prinolix.photoeditor.custom.compare.CompareContainer;

import ads.view.ProgressBaseBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.TitledItem;
import app.listing.binding.EditorToolbarBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velvenia.pictroEdit.R;

public abstract class FragmentEnhanceEditorBinding extends ViewDataBinding {
    public static final int NONE;
    @NonNull
    public final ImageView baseImageView;
    @NonNull
    public final RecyclerView bgRvFeatures;
    @NonNull
    public final FrameLayout bottomBarContainer;
    @NonNull
    public final CompareContainer compareContainer;
    /**
     * Bound variable that is public and mutable. Set it through setEnhanceItem, because assigning
     * the field directly marks nothing dirty and the bottom bar keeps its old item.
     */
    public TitledItem enhanceItem;
    @NonNull
    public final LottieAnimationView lottiePbLoading;
    @NonNull
    public final LottieAnimationView lottieSuccess;
    @NonNull
    public final CardView pbLoading;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Bound variable that is handed to the bottom bar as its handler; set it through setViewModel
     * for the same reason as enhanceItem.
     */
    public EnhanceEditorViewModel viewModel;
    @NonNull
    public final EditorToolbarBinding bottomBar;
    @NonNull
    public final ProgressBaseBinding aiLoadingDialog;

    static {
        NONE = 0;
    }

    public abstract void setEnhanceItem(@Nullable TitledItem item);

    public abstract void setViewModel(@Nullable EnhanceEditorViewModel vm);

    public FragmentEnhanceEditorBinding(Object _bindingComponent, View _root, ImageView baseImageView, RecyclerView bgRvFeatures, CompareContainer compareContainer, FrameLayout bottomBarContainer, EditorToolbarBinding bottomBar, ProgressBaseBinding aiLoadingDialog, LottieAnimationView lottiePbLoading, LottieAnimationView lottieSuccess, CardView pbLoading, ConstraintLayout rootLayout, Toolbar toolbar) {
        // The 2 is the number of observed local fields. It matches the two included bindings that
        // the subclass watches in onFieldChange as indices 0 and 1.
        super(_bindingComponent, _root, 2);
        this.baseImageView = baseImageView;
        this.bgRvFeatures = bgRvFeatures;
        this.compareContainer = compareContainer;
        this.bottomBarContainer = bottomBarContainer;
        this.bottomBar = bottomBar;
        this.aiLoadingDialog = aiLoadingDialog;
        this.lottiePbLoading = lottiePbLoading;
        this.lottieSuccess = lottieSuccess;
        this.pbLoading = pbLoading;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentEnhanceEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout, attaching it to root only when attachToRoot is true, and returns
        // the binding the library builds for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_enhance_editor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
