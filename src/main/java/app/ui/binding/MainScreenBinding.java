/*
 * Abstract binding for fragment_home that owns the home screen's views, two nested bindings and
 * five bindable values: the settings view model, a purchase package model and three no-argument
 * Kotlin callbacks. The abstract setters let a concrete class such as HomeScreenBinding record
 * each change and rebind, while a callback read only at click time can be a plain field write.
 * inflate builds the binding through DataBindingUtil from the layout.
 */
package app.ui.binding;

import ai.prinolix.photoeditor.home.helpers.SettingsViewModel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import purchase.PurchasePackageModel;

public abstract class MainScreenBinding extends ViewDataBinding {
    public static final int INCLUDE_COUNT = 0;
    public SettingsViewModel settingsViewModel;
    public PurchasePackageModel editorState;
    /**
     * The callbacks are Kotlin Function0 values, called with invoke() and returning Unit.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onMenuClick;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onSettingsClick;
    /**
     * Read by HomeScreenBinding.onItemClick for listener id 2 and set there through setBannerModel
     * or variable id 42.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onProClick;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * In HomeScreenBinding this nested binding receives editorState and settingsViewModel.
     */
    @NonNull
    public final SettingsBinding3 bottomBarInclude;

    @NonNull
    public final View proView;

    @NonNull
    public final FrameLayout navContainer;

    @NonNull
    public final AppCompatImageButton navSettingsButton;

    /**
     * In HomeScreenBinding this nested binding receives onSettingsClick as its primary action and
     * onMenuClick as its secondary action.
     */
    @NonNull
    public final CardActionsBinding settingsInclude;

    @NonNull
    public final FrameLayout topBarHolder;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final MaterialToolbar toolbar;

    public MainScreenBinding(Object component,
                                View view,
                                FrameLayout contentFrame,
                                DrawerLayout drawerLayout,
                                FrameLayout navContainer,
                                SettingsBinding3 bottomBarInclude,
                                AppCompatImageButton navSettingsButton,
                                CardActionsBinding settingsInclude,
                                LottieAnimationView loadingAnimation,
                                NavigationView navigationView,
                                View proView,
                                MaterialToolbar toolbar,
                                FrameLayout topBarHolder) {
        // Three observable local fields, ids 0 to 2, matching the cases handled in
        // HomeScreenBinding.onFieldChange.
        super(component, view, 3);
        this.contentFrame = contentFrame;
        this.drawerLayout = drawerLayout;
        this.navContainer = navContainer;
        this.bottomBarInclude = bottomBarInclude;
        this.navSettingsButton = navSettingsButton;
        this.settingsInclude = settingsInclude;
        this.loadingAnimation = loadingAnimation;
        this.navigationView = navigationView;
        this.proView = proView;
        this.toolbar = toolbar;
        this.topBarHolder = topBarHolder;
    }

    /**
     * HomeScreenBinding stores the value passed here into onProClick.
     */
    public abstract void setBannerModel(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> bannerModel);

    public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

    public abstract void setOnMenuClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onMenuClick);

    public abstract void onBindingRefresh();

    public abstract void setOnSettingsClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onSettingsClick);

    @NonNull
    public static MainScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // No one-argument overload here, so callers always pass the parent and attach flag.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.fragment_home, root, attachToRoot);
    }
}
