/*
 * Binds the purchase layout to a PurchaseViewModel by observing its state LiveData. While the
 * state is Loading it shows a progress bar; when it is Loaded it shows the buy button, three plan
 * cards with their card data, and an explanation title. Variable setters, LiveData changes and
 * invalidation set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits and updates only the views they cover. Five click listeners share this class as their
 * callback and are told apart by a numeric source id. onPositionClicked turns that id into the
 * close action or a coroutine in the view model's scope.
 */
package app.purchase.binding;

import ai.prinolix.photoeditor.ui.detail.PurchaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.click2.ClickListenerAdapter;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.purchase4.LifetimePackageSelection;
import app.purchase4.PurchaseCoroutine;
import app.purchase4.WeeklyPackageSelection;
import app.purchase4.YearlyPackageSelection;
import app.subscription.packages.PackageCardState;
import app.subscription.packages.PackageLoadState;
import app.subscription.packages.ResourceText;

import com.velvenia.pictroEdit.R;

public final class PackagesBinding extends PurchaseBinding implements ClickListenerAdapter.Callback {
    /**
     * Fifteen binding slots in all; the three included card layouts sit inside the view in slot 0
     * and take slots 5, 6 and 7, the order of the layout names matching the order of those slot
     * numbers.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(15);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    static {
        String[] includedLayouts = {"layout_package_short_card", "layout_package_long_card", "layout_package_short_card"};
        sIncludes.setIncludes(0, includedLayouts, new int[] {5, 6, 7},
            new int[] {R.layout.layout_package_short_card, R.layout.layout_package_long_card, R.layout.layout_package_short_card});
        // Views that have ids but no binding expressions get slots 8 to 14 so mapBindings can find
        // them; of these only slots 8 and 14 are passed on to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpCarousel, 8);
        sViewsWithIds.put(R.id.tvLabel1, 9);
        sViewsWithIds.put(R.id.tvLabel2, 10);
        sViewsWithIds.put(R.id.tvLabel3, 11);
        sViewsWithIds.put(R.id.tvLabel4, 12);
        sViewsWithIds.put(R.id.barrierPackages, 13);
        sViewsWithIds.put(R.id.txtTermsConditions, 14);
    }
    /**
     * Bit layout: 0x1 state LiveData, 0x2, 0x4 and 0x8 the weekly, yearly and lifetime cards, 0x10
     * click action, 0x20 view model, 0x40 full invalidation; higher bits are set only inside
     * executeBindings to choose branches. Starting at -1 marks every bit dirty until the
     * constructor's invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ProgressBar loadingProgress;
    @Nullable
    public final ClickListenerAdapter lifetimeClickListener;
    @Nullable
    public final ClickListenerAdapter weeklyClickListener;
    @Nullable
    public final ClickListenerAdapter purchaseClickListener;
    @Nullable
    public final ClickListenerAdapter yearlyClickListener;
    @Nullable
    public final ClickListenerAdapter closeClickListener;
    
    public PackagesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 15-slot array by tag, include
        // and id, which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PackagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, otherwise construction
        // fails with a ClassCastException.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (AppCompatButton) bindings[3]
            , (DetailItemBinding) bindings[7]
            , (DetailItemBinding) bindings[5]
            , (PlanItemBinding) bindings[6]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[14]
            , (ViewPager2) bindings[8]
            );
        this.imageView.setTag(null);
        this.buyButton.setTag(null);
        // Registering the included card bindings as contained ones makes a rebind request from a
        // card go through this binding.
        setContainedBinding(this.lifetimePlan);
        setContainedBinding(this.weeklyPlan);
        setContainedBinding(this.yearlyPlan);
        final ConstraintLayout container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[2];
        this.loadingProgress.setTag(null);
        this.titleText.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets
        // DataBindingUtil.getBinding(root) return this instance later.
        root.setTag(R.id.dataBinding, this);
        // listeners, each one reports its source id to onClick
        this.lifetimeClickListener = new ClickListenerAdapter(this, 4);
        this.weeklyClickListener = new ClickListenerAdapter(this, 2);
        this.purchaseClickListener = new ClickListenerAdapter(this, 5);
        this.yearlyClickListener = new ClickListenerAdapter(this, 3);
        // Ids 1 to 5 must stay in step with the cases in onPositionClicked, or a tap would run
        // another view's action.
        this.closeClickListener = new ClickListenerAdapter(this, 1);
        // The first pass after this runs with bit 0x40, which both attaches the listeners and
        // reads the state.
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        // Assigning instead of OR-ing leaves only 0x40, and since 0x40 is inside the 0x61 mask the
        // next pass redoes every state-driven view as well as the listeners.
        synchronized(this) {
                mDirtyFlags = 64;
        }
        // Each card is invalidated too, because its own views are rebound only from its own flags.
        this.weeklyPlan.invalidateAll();
        this.yearlyPlan.invalidateAll();
        this.lifetimePlan.invalidateAll();
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        // This binding's flags are checked under the lock first, then each contained card, so a
        // pending change in any card also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (weeklyPlan.hasPendingBindings()) {
            return true;
        }
        if (yearlyPlan.hasPendingBindings()) {
            return true;
        }
        if (lifetimePlan.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 9 and 44 are accepted; any other id returns false and nothing is stored, while
        // a value of the wrong type fails at the cast.
        if (9 == variableId) {
            setClickAction((Function0<Unit>) variable);
        }
        else if (44 == variableId) {
            setViewModel((PurchaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public final void setClickAction(@Nullable Function0<Unit> ClickAction) {
        this.mClickAction = ClickAction;
        synchronized(this) {
            // Bit 0x10 lies outside the 0x61 mask tested in executeBindings, so no view is rebound
            // for it; the action is read from mClickAction only when the close view is tapped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable PurchaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in the 0x61 mask, so the next pass reads state from the new view model
            // and moves the LiveData observation over to it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on to each card lets their LiveData bindings observe as well; without
        // a lifecycle owner, LiveData changes are not observed.
        super.setLifecycleOwner(lifecycleOwner);
        this.weeklyPlan.setLifecycleOwner(lifecycleOwner);
        this.yearlyPlan.setLifecycleOwner(lifecycleOwner);
        this.lifetimePlan.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the state LiveData registered in executeBindings, and fieldId 0 stands
        // for a change of its whole value, which marks bit 0x1.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            // Cases 1 to 3 mark bits 0x2, 0x4 and 0x8 for the weekly, yearly and lifetime cards,
            // and only fieldId 0 is treated as a change.
            case 1 :
                return onChangeWeeklyPlan(fieldId);
            case 2 :
                return onChangeYearlyPlan(fieldId);
            case 3 :
                return onChangeLifetimePlan(fieldId);
        }
        return false;
    }

    public final boolean onChangeWeeklyPlan(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeYearlyPlan(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeLifetimePlan(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a change that arrives
            // during this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurchaseViewModel viewModel = mViewModel;
        PackageCardState packagesLifetimeCard = null;
        int viewModelStateLoadedVisibility = 0;
        LiveData<PackageLoadState> viewModelState = null;
        boolean viewModelStateIsLoading = false;
        boolean viewModelStateIsLoaded = false;
        int viewModelStateLoadingVisibility = 0;
        PackageCardState packagesWeeklyCard = null;
        PackageCardState packagesYearlyCard = null;
        PackageLoadState viewModelStateValue = null;
        PackageLoadState.Loaded viewModelStateValueAsLoaded = null;
        ResourceText viewModelStateValueAsLoadedExplanationText = null;
    
        // 0x61: state LiveData, view model or a full invalidation changed
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
                viewModelState = viewModel.state;
            }
            // Re-registering slot 0 on each such pass moves observation to the current view
            // model's LiveData; with a null view model null is passed and observation stops.
            updateLiveDataRegistration(0, viewModelState);
    
            if (viewModelState != null) {
                // Only the current value is read here; a value posted later arrives through
                // onFieldChange and bit 0x1.
                viewModelStateValue = viewModelState.getValue();
            }
            if (viewModelStateValue != null) {
                viewModelStateIsLoading = viewModelStateValue instanceof PackageLoadState.Loading;
                viewModelStateValueAsLoaded = (viewModelStateValue instanceof PackageLoadState.Loaded) ? (PackageLoadState.Loaded) viewModelStateValue : null;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModelStateIsLoading) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // INVISIBLE rather than GONE keeps the progress bar's space in the layout. Example: a
            // Loading value gives VISIBLE, while Loaded, null or any other subtype gives
            // INVISIBLE.
            viewModelStateLoadingVisibility = viewModelStateIsLoading ? View.VISIBLE : View.INVISIBLE;
            viewModelStateIsLoaded = viewModelStateValueAsLoaded != null;
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModelStateIsLoaded) {
                        // A Loaded state sets 0x100, 0x1000, 0x4000 and 0x40000, which select
                        // reading the yearly card, weekly card, explanation text and lifetime card
                        // below; the other branch sets none of them, so those stay null.
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x40000L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x80L | 0x200L | 0x800L | 0x2000L | 0x20000L;
                }
            }
            // Example: Loaded makes the buy button and all three cards VISIBLE while the progress
            // bar is INVISIBLE, Loading gives the reverse, and a null or other state hides both
            // groups.
            viewModelStateLoadedVisibility = viewModelStateIsLoaded ? View.VISIBLE : View.INVISIBLE;
            }
            // These tests sit outside the 0x61 block, but their bits can only be set inside it, so
            // a pass without 0x61 reads nothing from the state.
            if ((dirtyFlags & 0x40000L) != 0) {
                if (viewModelStateValueAsLoaded != null) {
                    packagesLifetimeCard = viewModelStateValueAsLoaded.lifetimeCard;
                }
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModelStateValueAsLoaded != null) {
                    viewModelStateValueAsLoadedExplanationText = viewModelStateValueAsLoaded.explanationText;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (viewModelStateValueAsLoaded != null) {
                    packagesWeeklyCard = viewModelStateValueAsLoaded.weeklyCard;
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (viewModelStateValueAsLoaded != null) {
                    packagesYearlyCard = viewModelStateValueAsLoaded.yearlyCard;
                }
            }
        // Without a Loaded state every card item and the title text end up null, so data from an
        // earlier Loaded value is cleared when the views are updated below.
        if ((dirtyFlags & 0x61L) != 0) {
            if (!viewModelStateIsLoaded) {
                packagesYearlyCard = null;
                packagesWeeklyCard = null;
                viewModelStateValueAsLoadedExplanationText = null;
                packagesLifetimeCard = null;
            }
        }
        else {
            packagesLifetimeCard = null;
            packagesYearlyCard = null;
            viewModelStateValueAsLoadedExplanationText = null;
            packagesWeeklyCard = null;
        }
        // Listeners are attached only on a full invalidation, so normally once right after
        // construction; later state passes leave them in place.
        if ((dirtyFlags & 0x40L) != 0) {
            this.imageView.setOnClickListener(this.closeClickListener);
            this.buyButton.setOnClickListener(this.purchaseClickListener);
            this.lifetimePlan.getRoot().setOnClickListener(this.lifetimeClickListener);
            this.weeklyPlan.getRoot().setOnClickListener(this.weeklyClickListener);
            this.yearlyPlan.getRoot().setOnClickListener(this.yearlyClickListener);
        }
        // Every view below is driven by the same state snapshot, so visibility and card data
        // always change together.
        if ((dirtyFlags & 0x61L) != 0) {
            this.buyButton.setVisibility(viewModelStateLoadedVisibility);
            this.lifetimePlan.getRoot().setVisibility(viewModelStateLoadedVisibility);
            this.lifetimePlan.setItem(packagesLifetimeCard);
            this.weeklyPlan.getRoot().setVisibility(viewModelStateLoadedVisibility);
            this.weeklyPlan.setItem(packagesWeeklyCard);
            this.yearlyPlan.getRoot().setVisibility(viewModelStateLoadedVisibility);
            this.yearlyPlan.setItem(packagesYearlyCard);
            this.loadingProgress.setVisibility(viewModelStateLoadingVisibility);
            PackageBindingAdapters.setText(this.titleText, viewModelStateValueAsLoadedExplanationText);
        }
        // Flushing the contained cards after their setItem calls applies their new items in this
        // same pass.
        executeBindingsOn(weeklyPlan);
        executeBindingsOn(yearlyPlan);
        executeBindingsOn(lifetimePlan);
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClicked(int sourceId) {
        // Source ids come from the constructor: 1 close, 2 weekly, 3 yearly, 4 lifetime, 5
        // purchase; any other id does nothing.
        switch(sourceId) {
            case 1: {
                java.lang.Boolean clickActionIsNotNull = false;
                // Copying the field into a local first means a concurrent setClickAction cannot
                // slip a null in between the check and the call.
                Function0<Unit> clickAction = mClickAction;
        
                clickActionIsNotNull = clickAction != null;
                if (clickActionIsNotNull) {
                    clickAction.invoke();
                }
                break;
            }
            case 2: {
                java.lang.Boolean viewModelIsNotNull = false;
                PurchaseViewModel viewModel = mViewModel;
        
                viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    // The selection runs as a coroutine in the view model's scope on the Default
                    // dispatcher, so it is cancelled when the view model is cleared and it does
                    // not run on the main thread.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new WeeklyPackageSelection(viewModel, null));
                }
                break;
            }
            case 3: {
                java.lang.Boolean viewModelIsNotNull = false;
                PurchaseViewModel viewModel = mViewModel;
        
                viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new YearlyPackageSelection(viewModel, null));
                }
                break;
            }
            case 4: {
                java.lang.Boolean viewModelIsNotNull = false;
                PurchaseViewModel viewModel = mViewModel;
        
                viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LifetimePackageSelection(viewModel, null));
                }
                break;
            }
            case 5: {
                java.lang.Boolean viewModelIsNotNull = false;
                PurchaseViewModel viewModel = mViewModel;
        
                viewModelIsNotNull = viewModel != null;
                if (viewModelIsNotNull) {
                    // purchase only once the packages have been loaded
                    Object stateValue = viewModel.state.getValue();
                    // The state is read at tap time instead of from the last bound value, so a tap
                    // while Loading or before any value exists launches nothing.
                    PackageLoadState.Loaded loadedState = (stateValue instanceof PackageLoadState.Loaded) ? (PackageLoadState.Loaded) stateValue : null;
                    if (loadedState != null) {
                        // The coroutine is handed the Loaded value seen at the tap together with
                        // the view model.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new PurchaseCoroutine(loadedState, viewModel, null));
                    }
                }
                break;
            }
        }
    }
}
