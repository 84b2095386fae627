/*
 * Binds the home screen layout, which nests a banner ad layout and a general settings layout, and
 * pushes a purchase model and a settings view model into them. Setters and change callbacks only
 * record bits in dirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock, applies just the work each bit needs, then runs the nested bindings.
 * invalidateAll marks everything, so the first pass sets the click listener and all values.
 */
package app.ui.binding;

import ai.prinolix.photoeditor.framework.custom.GradientTextView;
import ai.prinolix.photoeditor.home.helpers.SettingsViewModel;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import app.ads.binding.BannerAdBinding;
import app.click.ClickPositionListener;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.velvenia.pictroEdit.R;
import purchase.PurchasePackageModel;

public final class HomeBinding2 extends BottomNavBinding implements ClickPositionListener.ItemClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    public static final SparseIntArray viewsWithIds;

    @Nullable
    public final ClickPositionListener clickListener;
    /**
     * Bits: 1 settings binding changed, 2 trial LiveData changed, 4 banner binding changed, 8
     * purchase model set, 16 settings view model set, 32 full invalidation.
     */
    public long dirtyFlags = -1L;

    static {
        String[] autoBannerLayoutNames = new String[]{"layout_auto_banner_ad"};
        // Slot 1 of the mapped view array includes the banner ad layout at slot 4, and slot 3
        // includes the settings layout at slot 5, so mapBindings creates those two child bindings.
        includedLayouts.setIncludes(1, autoBannerLayoutNames, new int[]{4}, new int[]{R.layout.layout_auto_banner_ad});
        String[] generalSettingsLayoutNames = new String[]{"general_settings"};
        includedLayouts.setIncludes(3, generalSettingsLayoutNames, new int[]{5}, new int[]{R.layout.general_settings});
        // Maps view ids that carry no binding tag to their slots 6 to 10 in the array mapBindings
        // fills.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarLayout, 6);
        viewsWithIds.put(R.id.toolbar, 7);
        viewsWithIds.put(R.id.tvTitle, 8);
        viewsWithIds.put(R.id.bottom_navigation, 9);
        viewsWithIds.put(R.id.lottiePbLoading, 10);
    }

    public HomeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Finds the 11 views of the layout in one pass and hands the array to the private
        // constructor, whose casts depend on these slot numbers.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, viewsWithIds));
    }

    private HomeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] extras) {
        super(bindingComponent, root, (BottomNavigationView) extras[9], (DrawerLayout) extras[0], (FrameLayout) extras[2], (SettingsBinding3) extras[5], (BannerAdBinding) extras[4], (LottieAnimationView) extras[10], (NavigationView) extras[3], (MaterialToolbar) extras[7]);

        AppBarLayout appBarLayout = (AppBarLayout) extras[6];
        GradientTextView titleView = (GradientTextView) extras[8];

        this.drawerLayout.setTag(null);

        this.navContainer.setTag(null);

        // Marks each nested binding as contained, so its rebind requests go through this binding.
        ViewDataBinding settingsBinding = this.bottomBarInclude;
        if (settingsBinding != null) {
            setContainedBinding(settingsBinding);
        }
        ViewDataBinding bannerAdBinding = this.bannerAdBinding;
        if (bannerAdBinding != null) {
            setContainedBinding(bannerAdBinding);
        }

        ((ConstraintLayout) extras[1]).setTag(null);

        this.navigationView.setTag(null);

        // Lets the data binding library find this binding from the root view.
        root.setTag(R.id.dataBinding, this);

        this.clickListener = new ClickPositionListener(this, 1);
        // Sets dirtyFlags to 32 so the first executeBindings applies every binding.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position) {
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when either nested binding still has unapplied changes, so the check covers
        // the whole screen.
        if (bannerAdBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        bannerAdBinding.invalidateAll();
        bottomBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observed object was registered at. Only fieldId 0, a change
        // of the whole object, sets a bit, and returning true tells the library a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                SettingsBinding3 changedSettingsBinding = (SettingsBinding3) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1 :
                LiveData changedSettingsState = (LiveData) object;
                return onChangeSettingsState(fieldId);
            case 2 :
                BannerAdBinding changedBannerAdBinding = (BannerAdBinding) object;
                return onChangeViewModelStatus(fieldId);
        }
        return false;
    }

    public final boolean onChangeSettingsState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bannerAdBinding.setLifecycleOwner(lifecycleOwner);
        bottomBarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids other than 33 and 44, so the caller can tell the variable was not
        // consumed.
        switch (variableId) {
            case 33 :
                this.editorState = (PurchasePackageModel) variable;
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                notifyPropertyChanged(33);
                requestRebind();
                return true;
            default:
        }
        switch (variableId) {
            case 44 :
                setSettingsViewModel((SettingsViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel) {
        this.settingsViewModel = settingsViewModel;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(44);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags inside the lock means changes made while bindings run are
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PurchasePackageModel editorState = this.editorState;
        SettingsViewModel settingsViewModel = this.settingsViewModel;
        boolean settingsStateViewBoolean = false;
        // 40 is bits 8 and 32: the purchase model is passed on when it was set or on full
        // invalidation.
        boolean settingsStateEnabled = (dirtyFlags & 40) != 0;
        // 50 is bits 2, 16 and 32: the trial LiveData is read again when its value, the view model
        // or everything changed.
        boolean adRemoved = (dirtyFlags & 50) != 0;
        if (adRemoved) {
            LiveData<Boolean> settingsState = null;
            boolean settingsStateView = false;
            if ((settingsViewModel) != null) {
                settingsState = settingsViewModel.trialEnabledView;
            }
            // Watches the LiveData at local slot 1, so a later value change reaches onFieldChange
            // and sets bit 2; passing null drops any earlier registration.
            updateLiveDataRegistration(1, settingsState);
            settingsStateView = ViewDataBinding.safeUnbox(settingsState != null ? (Boolean) settingsState.getValue() : null);
            // safeUnbox turns a null Boolean into false, so with no view model or no value the
            // banner gets true, while a value of true gives false.
            settingsStateViewBoolean = ViewDataBinding.safeUnbox(!settingsStateView);
        }
        boolean settingsEnabled = (dirtyFlags & 32) != 0;

        if (settingsEnabled) {
            this.navContainer.setOnClickListener(this.clickListener);
        }
        if (settingsStateEnabled) {
            this.bottomBarInclude.setPresenter(editorState);
        }
        if ((dirtyFlags & 48) != 0) {
            this.bottomBarInclude.setSettingsViewModel(settingsViewModel);
        }
        if (adRemoved) {
            this.bannerAdBinding.setExpanded(settingsStateViewBoolean);
        }
        // Nested bindings run after their inputs are set, so they use the new values.
        executeBindingsOn(this.bannerAdBinding);
        executeBindingsOn(this.bottomBarInclude);
    }
}
