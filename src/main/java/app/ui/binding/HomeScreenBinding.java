/*
 * Concrete binding for the home screen that maps sixteen view slots, two of which are nested
 * bindings, and pushes its variables into those nested bindings. Setters record each change as a
 * bit in dirtyFlags and request a rebind; executeBindings takes and clears the bits under the
 * lock, then forwards only the values whose bits are set before running the nested bindings.
 * Clicks arrive through two ClickPositionListener instances whose ids route onItemClick to
 * onSettingsClick or onProClick, read at click time. The settings view model's trialEnabledView
 * LiveData is observed as local field 2, and its changes return through onFieldChange.
 */
package app.ui.binding;

import ai.prinolix.photoeditor.home.helpers.SettingsViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.velvenia.pictroEdit.R;

import ads.model.AdManager;
import app.click.ClickPositionListener;
import purchase.PurchasePackageModel;

public final class HomeScreenBinding extends MainScreenBinding implements ClickPositionListener.ItemClickHandler {
    /**
     * Sixteen slots; slots 6 and 7 are filled by included layouts rather than plain views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includeBindings = new ViewDataBinding.IncludedLayouts(16);
    /**
     * Maps ids of views without binding tags to their slots so mapBindings can still place them.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Bits: 0x1 settingsInclude changed, 0x2 bottomBarInclude changed, 0x4 the trialEnabled
     * LiveData changed, 0x8 editorState, 0x20 onMenuClick, 0x40 onSettingsClick, 0x100
     * settingsViewModel, 0x200 full rebind from invalidateAll.
     */
    public long dirtyFlags;

    @Nullable
    public final ClickPositionListener bottomBarClickListener;

    @Nullable
    public final ClickPositionListener proClickListener;

    static
    {
        String[] bottomBarNames = { "layout_bottom_bar" };
        // The first argument is the parent slot: slot 1 holds the layout_bottom_bar include placed
        // at slot 6, and slot 4 holds general_settings placed at slot 7.
        includeBindings.setIncludes(1, bottomBarNames, new int[]{6}, new int[]{R.layout.layout_bottom_bar});
        String[] generalSettingsNames = { "general_settings" };
        includeBindings.setIncludes(4, generalSettingsNames, new int[]{7}, new int[]{R.layout.general_settings});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.proCTA, 5);
        viewIds.put(R.id.topBarHolder, 8);
        viewIds.put(R.id.appBarLayout, 9);
        viewIds.put(R.id.tvTitle, 10);
        viewIds.put(R.id.icNavSettings, 11);
        viewIds.put(R.id.lBanner, 12);
        viewIds.put(R.id.tvAdText, 13);
        viewIds.put(R.id.bannerAdHolder, 14);
        viewIds.put(R.id.lottiePbLoading, 15);
    }

    public HomeScreenBinding(@Nullable DataBindingComponent components, @NonNull View binding) {
        // Maps the view tree once and hands the array to the private constructor, since Java
        // allows no statements before the super call that needs the mapped views.
        this(components, binding, mapBindings(components, binding, 16, includeBindings, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private HomeScreenBinding(@Nullable DataBindingComponent components, @NonNull View binding, Object[] viewBindings) {
        // The argument order must match MainScreenBinding's constructor; for example slot 14 lands
        // in contentFrame, slot 0 in drawerLayout and slot 8 in topBarHolder.
        super(
                components,
                binding,
                (FrameLayout) viewBindings[14],
                (DrawerLayout) viewBindings[0],
                (FrameLayout) viewBindings[3],
                (SettingsBinding3) viewBindings[7],
                (AppCompatImageButton) viewBindings[11],
                (CardActionsBinding) viewBindings[6],
                (LottieAnimationView) viewBindings[15],
                (NavigationView) viewBindings[4],
                (View) viewBindings[5],
                (MaterialToolbar) viewBindings[2],
                (FrameLayout) viewBindings[8]);
        this.dirtyFlags = -1L;
        // Clears the binding tags the layout left on these bound views.
        this.drawerLayout.setTag(null);
        this.navContainer.setTag(null);
        ViewDataBinding bottomBarComponent = this.bottomBarInclude;
        // Links each nested binding to this one so it is executed and checked with it; a null
        // include is skipped.
        if (bottomBarComponent != null) {
            setContainedBinding(bottomBarComponent);
        }

        ViewDataBinding bottomSheetComponent = this.settingsInclude;
        if (bottomSheetComponent != null) {
            setContainedBinding(bottomSheetComponent);
        }

        ((ConstraintLayout) viewBindings[1]).setTag(null);
        this.navigationView.setTag(null);
        this.toolbar.setTag(null);
        binding.setTag(R.id.dataBinding, this);
        // Listener id 1 runs onSettingsClick; id 2 runs onProClick.
        this.bottomBarClickListener = new ClickPositionListener(this, 1);
        this.proClickListener = new ClickPositionListener(this, 2);
        // Replaces the -1 written above with 0x200 and also invalidates both nested bindings
        // before requesting a rebind.
        this.invalidateAll();
    }

    @Override
    public final void setBannerModel(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> bannerModel) {
        // In this class the value goes into onProClick with no dirty bit or rebind, since
        // onItemClick reads that field only when the click happens.
        this.onProClick = bannerModel;
    }

    @Override
    public final void setSettingsViewModel(@Nullable SettingsViewModel viewModel) {
        settingsViewModel = viewModel;
        synchronized (this)
        {
            // Bit 0x100 is picked up by the 0x300 and 0x304 masks in executeBindings; 44 is the
            // same property id accepted by setVariable.
            dirtyFlags = (dirtyFlags | 0x100L);
        }
        notifyPropertyChanged(44);
        requestRebind();
    }


    /**
     * Called from onFieldChange for local field 1; only a change reported with id 0 (the whole
     * object) marks bit 0x2 and returns true, any other id returns false and causes no rebind.
     */
    public final boolean onBottomBarChanged(int position) {
        if (position == 0) {
            synchronized (this)
            {
                dirtyFlags = (dirtyFlags | 0x2L);
            }
            return true;
        }
        return false;
    }

    /**
     * Called for local field 2, the observed LiveData; id 0 marks bit 0x4 so the 0x304 mask
     * re-reads the LiveData on the next pass.
     */
    public final boolean onGeneralSettingsChanged(int position) {
        if (position == 0) {
            synchronized (this)
            {
                dirtyFlags = (dirtyFlags | 0x4L);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position) {
        // Position 1 comes from bottomBarClickListener and 2 from proClickListener; any other
        // position does nothing, and a null callback is skipped.
        if (position == 1) {
            kotlin.jvm.functions.Function0<kotlin.Unit> callback = onSettingsClick;
            boolean validCallback = callback != null;
            if (validCallback) {
                callback.invoke();
            }
        } else if (position == 2) {
            kotlin.jvm.functions.Function0<kotlin.Unit> callback = onProClick;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    @Override
    public final void executeBindings()
    {
        long localDirtyFlags = 0L;
        // Swapping the flags to zero under the lock means a setter called while binding runs sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = localDirtyFlags;
            localDirtyFlags = dirtyFlags;
        }
        // Fields are copied to locals once so every step below works on the same snapshot.
        PurchasePackageModel packageModel = this.editorState;
        kotlin.jvm.functions.Function0<kotlin.Unit> onMenuClick = this.onMenuClick;
        kotlin.jvm.functions.Function0<kotlin.Unit> onSettingsClick = this.onSettingsClick;
        SettingsViewModel viewModel = this.settingsViewModel;

        // Each mask selects the changed variables that a bound view depends on.
        long dirtyFlagsMask = localDirtyFlags & 0x208;
        long onClickMask = localDirtyFlags & 0x220;
        long clickMask0x240 = localDirtyFlags & 0x240;
        // Example: after only setSettingsViewModel the flags are 0x100, so settingsMask (0x304)
        // and the 0x300 test fire while the 0x208, 0x220 and 0x240 masks stay zero.
        long settingsMask = localDirtyFlags & 0x304L;

        if (settingsMask != 0) {
            LiveData<Boolean> trialEnabledLiveData = null;
            if (viewModel != null) {
                trialEnabledLiveData = viewModel.trialEnabledView;
            }
            // Re-registers local field 2 against the current LiveData, replacing the previous one;
            // with a null view model the registration is cleared.
            updateLiveDataRegistration(2, trialEnabledLiveData);
            safeUnbox(trialEnabledLiveData != null ? (Boolean) trialEnabledLiveData.getValue() : null);
        }

        // Bit 0x200 is set only by invalidateAll, so the listeners are attached once per full
        // rebind, not on every variable change.
        if ((localDirtyFlags & 0x200) != 0) {
            // proView gets listener id 1, which opens settings. navContainer gets id 2, which
            // runs onProClick.
            navContainer.setOnClickListener(this.proClickListener);
            proView.setOnClickListener(this.bottomBarClickListener);
        }

        if (dirtyFlagsMask != 0) {
            // bottomBarInclude receives editorState when bit 0x8 or a full rebind is pending.
            this.bottomBarInclude.setPresenter(packageModel);
        }

        if ((localDirtyFlags & 0x300L) != 0) {
            this.bottomBarInclude.setSettingsViewModel(viewModel);
        }

        if (settingsMask != 0) {
            this.settingsInclude.runPendingActions();
        }

        if (clickMask0x240 != 0) {
            this.settingsInclude.setOnPrimaryAction(onSettingsClick);
        }

        if (onClickMask != 0) {
            this.settingsInclude.setOnSecondaryAction(onMenuClick);
        }

        // The nested bindings run after their inputs were set above, so they bind the new values
        // in this same pass.
        executeBindingsOn(this.settingsInclude);
        executeBindingsOn(this.bottomBarInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in either nested binding counts as pending for this binding.
        if (settingsInclude.hasPendingBindings()) {
            return true;
        }
        if (bottomBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this)
        {
            // Assigns rather than ORs, replacing any earlier bits with the single full-rebind bit,
            // which every mask in executeBindings includes.
            dirtyFlags = 0x200L;
        }
        this.settingsInclude.invalidateAll();
        this.bottomBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object other, int longBitMask) {
        boolean success = false;
        // Field id 0 is the CardActionsBinding include, 1 the SettingsBinding3 include, 2 the
        // trialEnabled LiveData; returning true tells the framework to schedule a rebind.
        switch (localFieldId) {
            case 0:
                CardActionsBinding bottomSheet = (CardActionsBinding) other;
                if (longBitMask == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        success = true;
                    }
                }
                break;
            case 1:
                SettingsBinding3 bottomBar = (SettingsBinding3) other;
                success = onBottomBarChanged(longBitMask);
                break;
            case 2:
                LiveData trialEnabled = (LiveData) other;
                success = onGeneralSettingsChanged(longBitMask);
                break;
        }
        return success;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner to both nested bindings lets their LiveData observation follow the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.settingsInclude.setLifecycleOwner(lifecycleOwner);
        this.bottomBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int index, @Nullable Object object) {
        // Returns true for ids 33, 42, 14, 36, 15 and 44 and false for any other; ids 14, 36 and
        // 44 go through their setters, which also set dirty bits.
        boolean success = true;
        if (33 == index) {
            this.editorState = (PurchasePackageModel) object;
            synchronized (this)
            {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(33);
            requestRebind();
        }
        else if (42 == index) {
            // Stored like setBannerModel, without a dirty bit, because it is read only at click
            // time.
            this.onProClick = (kotlin.jvm.functions.Function0<kotlin.Unit>) object;
        }
        else if (14 == index) {
            setOnMenuClick((kotlin.jvm.functions.Function0<kotlin.Unit>) object);
        }
        else if (36 == index) {
            setOnSettingsClick((kotlin.jvm.functions.Function0<kotlin.Unit>) object);
        }
        else if (15 == index) {
            AdManager adManager = (AdManager) object;
        }
        else if (44 == index) {
            setSettingsViewModel((SettingsViewModel) object);
        } else {
            success = false;
        }

        return success;
    }

    @Override
    public final void setOnMenuClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onMenuClick) {
        this.onMenuClick = onMenuClick;
        synchronized (this)
        {
            // Bit 0x20 makes the next executeBindings pass onMenuClick to settingsInclude as its
            // secondary action.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void onBindingRefresh() {

    }

    @Override
    public final void setOnSettingsClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onSettingsClick) {
        this.onSettingsClick = onSettingsClick;
        synchronized (this)
        {
            // Bit 0x40 makes the next executeBindings pass onSettingsClick to settingsInclude as
            // its primary action; onItemClick also reads this field at click time.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }
}
