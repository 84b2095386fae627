/*
 * Abstract binding for the purchase screen. It exposes the close image, buy button, title, note
 * text and pager, plus three nested row bindings: two DetailItemBinding for the weekly and yearly
 * plans and one PlanItemBinding for the lifetime plan. Subclasses store the click action and view
 * model through the abstract setters, and the getters return the stored values. inflate builds
 * purchase_fragment through the data binding runtime.
 */
package app.purchase.binding;

import ai.prinolix.photoeditor.ui.detail.PurchaseViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velvenia.pictroEdit.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class PurchaseBinding extends ViewDataBinding {

    public final static int defaultFlag = 0;
    /**
     * Stored by setClickAction in the subclass and read back through getClickAction; null until
     * set.
     */
    protected Function0<Unit> mClickAction;
    protected PurchaseViewModel mViewModel;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AppCompatButton buyButton;
    @NonNull
    public final DetailItemBinding weeklyPlan;
    @NonNull
    public final DetailItemBinding yearlyPlan;
    @NonNull
    public final PlanItemBinding lifetimePlan;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatTextView noteText;
    @NonNull
    public final ViewPager2 pager;

    public PurchaseBinding(Object obj, View view, ImageView closeImage, AppCompatButton buyButton, DetailItemBinding weeklyPlan, DetailItemBinding yearlyPlan, PlanItemBinding lifetimePlan,
                           TextView titleText, AppCompatTextView privacyText, ViewPager2 pager) {
        // Reserves four observable-field slots, which the subclass can use to observe data sources
        // from the view model.
        super(obj, view, 4);
        // The constructor parameter closeImage is stored under the name imageView.
        imageView = closeImage;
        this.buyButton = buyButton;
        this.weeklyPlan = weeklyPlan;
        this.yearlyPlan = yearlyPlan;
        this.lifetimePlan = lifetimePlan;
        this.titleText = titleText;
        // The parameter privacyText is stored as noteText.
        this.noteText = privacyText;
        this.pager = pager;
    }

    /**
     * Implementations are expected to store the action in mClickAction so that getClickAction
     * returns it.
     */
    public abstract void setClickAction(@Nullable Function0<Unit> clickListener);

    public abstract void setViewModel(@Nullable PurchaseViewModel bindingViewModel);

    @Nullable
    public Function0<Unit> getClickAction() {
        return mClickAction;
    }

    @Nullable
    public PurchaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only provides layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.purchase_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
