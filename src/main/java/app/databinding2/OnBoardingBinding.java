/*
 * Holds the onboarding screen's views: skip, previous, next, start and done controls, a progress
 * bar, a tab indicator, the premium text, a view pager and two container layouts. It also holds
 * the OnBoardingViewModel variable. A subclass passes the views in once and implements
 * setViewModel to store the model. inflate is the entry point; it goes through DataBindingUtil so
 * that the concrete subclass is created for the onboarding layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.velvenia.pictroEdit.R;
import com.velvenia.pictroEdit.ui.onboarding.OnBoardingViewModel;

public abstract class OnBoardingBinding extends ViewDataBinding {

    public static final int UNSET_ID = 0;

    @NonNull
    public final ImageView skipButton;

    @NonNull
    public final AppCompatButton previousButton;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final MaterialButton startButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton doneButton;

    @NonNull
    public final TabLayout tabIndicator;

    @NonNull
    public final TextView premiumText;

    @NonNull
    public final ViewPager2 pager;

    /** Holds the start and done buttons that page through onboarding. */
    @NonNull
    public final LinearLayout continueLayout;

    /** Holds the closing controls: the offer text and the previous and next buttons. */
    @NonNull
    public final LinearLayout finishLayout;

    /**
     * The subclass reads this at click time. It is null until setViewModel runs, and while it is
     * null, clicks do nothing.
     */
    public OnBoardingViewModel viewModel;
    public abstract void setViewModel(@Nullable OnBoardingViewModel viewModel);

    public OnBoardingBinding(Object DataBindingComponent, View root, ImageView skipButton, AppCompatButton previousButton,
                             MaterialButton nextButton, MaterialButton startButton, ProgressBar progressBar,
                             MaterialButton doneButton, TabLayout tabIndicator, TextView premiumText, ViewPager2 pager,
                             LinearLayout continueLayout, LinearLayout finishLayout) {
        // A field count of zero: the model is a plain variable, and this binding watches no
        // observable.
        super(DataBindingComponent, root, UNSET_ID);

        this.skipButton = skipButton;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.startButton = startButton;
        this.progressBar = progressBar;
        this.doneButton = doneButton;
        this.tabIndicator = tabIndicator;
        this.premiumText = premiumText;
        this.pager = pager;
        this.continueLayout = continueLayout;
        this.finishLayout = finishLayout;
    }

    @NonNull
    public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil picks the binding class registered for this layout. The null parent and
        // attachToRoot false give a detached tree that the caller must attach.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, null, false);
    }

}
