/*
 * Abstract data-binding holder for the layout fragment_home_container. A subclass receives the
 * already-inflated views through the constructor and keeps them in final fields. The static
 * inflate methods go through DataBindingUtil, which builds the binding class registered for that
 * layout. Two bindable values, settingsViewModel and editorState, sit in public fields, but only
 * settingsViewModel has an abstract setter, so a subclass decides how that change reaches the
 * views.
 */
package app.ui.binding;

import ai.prinolix.photoeditor.home.helpers.SettingsViewModel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ads.binding.BannerAdBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import purchase.PurchasePackageModel;

public abstract class BottomNavBinding extends ViewDataBinding {
    public static final int INCLUDE_INDEX = 0;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout navContainer;

    @NonNull
    public final SettingsBinding3 bottomBarInclude;

    @NonNull
    public final BannerAdBinding bannerAdBinding;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final MaterialToolbar toolbar;

    public SettingsViewModel settingsViewModel;
    public PurchasePackageModel editorState;

    public BottomNavBinding(Object component,View view,
                               BottomNavigationView bottomNav,
                               DrawerLayout drawerLayout,
                               FrameLayout navContainer,
                               SettingsBinding3 bottomBarInclude,
                               BannerAdBinding bannerAdBinding,
                               LottieAnimationView loadingAnimation,
                               NavigationView navigationView,
                               MaterialToolbar toolbar){

        // The third argument is the number of observable local fields a subclass may register,
        // here three (ids 0 to 2).
        super(component, view, 3);

        this.bottomNav = bottomNav;
        this.drawerLayout = drawerLayout;
        this.navContainer = navContainer;
        this.bottomBarInclude = bottomBarInclude;
        this.bannerAdBinding = bannerAdBinding;
        this.loadingAnimation = loadingAnimation;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }

    public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

    @NonNull
    public static BottomNavBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class from the layout id, so this method and the
        // layout resource must stay paired.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.velvenia.pictroEdit.R.layout.fragment_home_container, root, attachToRoot);
    }

    @NonNull
    public static BottomNavBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach, so the caller must add the
        // returned root view to a parent itself.
        return inflate(inflater, null, false);
    }
}
