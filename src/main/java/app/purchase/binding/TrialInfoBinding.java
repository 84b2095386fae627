package app.purchase.binding;

import ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.functions.Callback;
import app.types.Unit;

public abstract class TrialInfoBinding extends ViewDataBinding {

    public final static int defaultFlag = 0;

    public Callback<Unit> clickAction;
    public TrialInfoViewModel viewModel;

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final View dummyView;
    @NonNull
    public final TextView infoText;

    /**
     * Arguments are stored by position: the close image becomes closeButton and the privacy text
     * becomes infoText. The 1 passed to super matches the single observed slot, index 0, that
     * TrialInfoBindingImpl registers for loadState.
     */
    public TrialInfoBinding(Object obj, View view, ImageView closeImage, AppCompatButton firstButton, AppCompatButton secondButton, View dummyView, TextView privacyText) {
        super(view, 1, obj);
        closeButton = closeImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.dummyView = dummyView;
        this.infoText = privacyText;
    }

    /**
     * Implementations must mark the binding dirty and request a rebind, or the new value only
     * shows after some other change.
     */
    public abstract void setClickAction(@Nullable Callback<Unit> clickListener);

    public abstract void setViewModel(@Nullable TrialInfoViewModel bindingViewModel);

}
