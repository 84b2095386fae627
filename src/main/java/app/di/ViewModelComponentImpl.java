package app.di;

import androidx.lifecycle.ViewModel;

import android.content.Context;

import com.velvenia.pictroEdit.ui.language.LanguageViewModel;
import com.velvenia.pictroEdit.ui.onboarding.OnBoardingViewModel;
import com.velvenia.pictroEdit.ui.splash.SplashViewModel;

import ai.prinolix.photoeditor.home.home.HomeViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.serialization.JsonKt;
import app.viewmodel.HiltViewModelFactory;

import billing.BillingManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import preferences.BasePreferences;
import repository.OnBoardingRepository;
import usecases.UpdateSelectedLanguage;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view-model component: one per view model created through the Hilt factory. Its map holds a
 * provider per @HiltViewModel class name, each building the view model from the singleton
 * component's providers.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelMapEntryPoint {
    public final AppProviderModule singletonComponent;
    public final UniformUpdate activityRetainedComponent;

    public ViewModelComponentImpl(AppProviderModule singletonComponent, UniformUpdate activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    public static final Set<String> KEYS = Set.of(
            // crop
            ai.prinolix.photoeditor.ucrop.CropViewModel.class.getName(),
            ai.prinolix.photoeditor.feature.parent.editor.ParentEditorViewModel.class.getName(),
            ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel.class.getName(),
            SplashViewModel.class.getName(),
            HomeViewModel.class.getName(),
            // home screen
            ai.prinolix.photoeditor.home.helpers.SettingsViewModel.class.getName(),
            ai.prinolix.photoeditor.home.home.listing.ListingViewModel.class.getName(),
            ai.prinolix.photoeditor.home.simplehome.HomeContainerViewModel.class.getName(),
            ai.prinolix.photoeditor.home.simplehome.EditorHomeViewModel.class.getName(),
            // Start flow: language and onboarding.
            LanguageViewModel.class.getName(),
            OnBoardingViewModel.class.getName(),
            // Gallery
            ai.prinolix.photoeditor.home.gallery.ui.GalleryViewModel.class.getName());

    @Override
    public Map<String, Provider<ViewModel>> map() {
        AppProviderModule c = singletonComponent;
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        map.put(ai.prinolix.photoeditor.feature.parent.editor.ParentEditorViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.feature.parent.editor.ParentEditorViewModel(
                        c.purchasePreferencesProvider.get(), c.editingSessionProvider.get(), c.remoteConfigManagerProvider.get()));
        map.put(ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel(
                        c.editingSessionProvider.get(), c.remoteConfigManagerProvider.get(),
                        new app.billing2.BillingLogger(c.remoteConfigManagerProvider.get(), AppProviderModule.userPreferences(c))));
        map.put(SplashViewModel.class.getName(), () -> new SplashViewModel(c.cipherInitializerProvider.get(),
                AppProviderModule.userPreferences(c), c.purchasePreferencesProvider.get(), c.appUpdateManagerProvider.get()));
        map.put(HomeViewModel.class.getName(), () -> new HomeViewModel(AppProviderModule.userPreferences(c),
                c.editingSessionProvider.get(), AppProviderModule.prefsRepository(c)));
        // Start flow: language and onboarding.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(c.applicationContextModule);
        map.put(LanguageViewModel.class.getName(), () -> {
            BasePreferences languagePreferences = new BasePreferences(context);
            return new LanguageViewModel(AppProviderModule.userPreferences(c), c.remoteConfigManagerProvider.get(),
                    new UpdateSelectedLanguage(languagePreferences), languagePreferences);
        });
        map.put(OnBoardingViewModel.class.getName(), () -> new OnBoardingViewModel(
                new OnBoardingRepository(context, JsonKt.createJson()), new BillingManager(context),
                AppProviderModule.userPreferences(c), c.purchasePreferencesProvider.get(), c.paymentClient(),
                c.remoteConfigManagerProvider.get()));
        // Gallery: device albums, bundled demo images (downloaded into filesDir) and the pick.
        map.put(ai.prinolix.photoeditor.home.gallery.ui.GalleryViewModel.class.getName(), () -> {
            String rootDir = context.getFilesDir().getAbsolutePath();
            app.gallery.demo.MediaStoreAlbumSource albumSource =
                    new app.gallery.demo.MediaStoreAlbumSource(context, new picker.options.PickerOptions());
            return new ai.prinolix.photoeditor.home.gallery.ui.GalleryViewModel(context, c.editingSessionProvider.get(),
                    albumSource, new app.gallery.demo.SettingsFlowProvider(albumSource),
                    new app.gallery.demo.DemoImageLoader(context, rootDir, app.serialization.JsonKt.createJson()),
                    c.purchasePreferencesProvider.get(),
                    listener -> new app.download2.DownloadManager<>(context, listener),
                    (assetPath, fileName) -> new app.download2.LocalAsset(context.getAssets(), assetPath, fileName, rootDir),
                    c.remoteConfigManagerProvider.get());
        });
        // crop
        map.put(ai.prinolix.photoeditor.ucrop.CropViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.ucrop.CropViewModel(c.editingSessionProvider.get(),
                        new app.crop2.CropConfigLoader(
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
                                        .provideContext(c.applicationContextModule),
                                app.serialization.JsonKt.createJson()),
                        new mapper.EffectMapper(), new assets.CropAssets(), c.remoteConfigManagerProvider.get(),
                        new app.flow2.LoadingEventSourceImpl()));
        // home screen
        map.put(ai.prinolix.photoeditor.home.helpers.SettingsViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.home.helpers.SettingsViewModel(c.purchasePreferencesProvider.get()));
        map.put(ai.prinolix.photoeditor.home.home.listing.ListingViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.home.home.listing.ListingViewModel(new app.home.listing.HomeListingDataProvider(
                        context, new app.home.features.FeatureListProvider(context), new app.home.features.HomeSliderProvider(context))));
        map.put(ai.prinolix.photoeditor.home.simplehome.HomeContainerViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.home.simplehome.HomeContainerViewModel(AppProviderModule.userPreferences(c)));
        map.put(ai.prinolix.photoeditor.home.simplehome.EditorHomeViewModel.class.getName(),
                () -> new ai.prinolix.photoeditor.home.simplehome.EditorHomeViewModel(
                        c.editingSessionProvider.get(), c.remoteConfigManagerProvider.get()));
        return map;
    }
}
