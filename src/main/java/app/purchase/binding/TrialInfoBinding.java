/*
 * Abstract binding for the trial info screen. It exposes the close button, two action buttons, a
 * placeholder view and the info text, and stores a click action and a TrialInfoViewModel that
 * subclasses set and bind. inflate builds fragment_trial_info through the data binding runtime.
 */
package app.purchase.binding;

import ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvenia.pictroEdit.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class TrialInfoBinding extends ViewDataBinding {

    public final static int defaultFlag = 0;

    /**
     * Filled by the subclass's setClickAction and returned by getClickAction; null until set.
     */
    protected Function0<Unit> mClickAction;
    protected TrialInfoViewModel mViewModel;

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

    public TrialInfoBinding(Object obj, View view, ImageView closeImage, AppCompatButton firstButton, AppCompatButton secondButton, View dummyView, TextView privacyText) {
        // One observable-field slot, which the subclass uses for the view model's load-state
        // LiveData.
        super(obj, view, 1);
        closeButton = closeImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.dummyView = dummyView;
        // The parameter privacyText is stored as infoText.
        this.infoText = privacyText;
    }

    /**
     * Implementations are expected to store into mClickAction, which the getter and click handling
     * read.
     */
    public abstract void setClickAction(@Nullable Function0<Unit> clickListener);

    public abstract void setViewModel(@Nullable TrialInfoViewModel bindingViewModel);

    @Nullable
    public Function0<Unit> getClickAction() {
        return mClickAction;
    }

    @Nullable
    public TrialInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TrialInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trial_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
